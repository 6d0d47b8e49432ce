/*
 * Edits one card record, new or existing, and sends it to AccountCardInfoManager as a create,
 * update or delete request. onCreate inflates both bindings and loads the card-company list from
 * the local master database into the spinner. It then reads writeMode and, in modify mode, the
 * parcelled CardInfo, and fills the views through bindCardInfo. Every edit on screen is written
 * straight into the shared cardInfo field, which saveCard validates and submits. Linked accounts
 * load asynchronously: onResume starts AccountLoadTask, and until its onPostExecute sets
 * accountsLoaded the account button only shows a toast.
 */
package com.nhn.android.obvarel.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.naver.nelo.sdk.android.AppLogger;
import com.nhn.android.obvarel.R;
import com.nhn.android.obvarel.handler.AccountCardInfoManager;
import com.nhn.android.obvarel.handler.CategoryHandler;
import com.nhn.android.obvarel.handler.MbookApi;
import com.nhn.android.obvarel.handler.MbookPreferences;
import com.nhn.android.obvarel.model.AccountInfo;
import com.nhn.android.obvarel.model.CardInfo;
import com.nhn.android.obvarel.util.BackgroundTask;

import app.databinding.CardUsePeriodBinding;
import app.databinding.ConfigCardWriteBinding;

import api.exception.WrappedException;

import analytics.ObvarelTracker;

import obvarel.database.MasterDataDbHelper;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.exception.ExceptionUtils;

/**
 * Serves as the click, focus and key listener; onClick dispatches by view id, while onFocusChange
 * and onKey react only to the card-name field.
 */
public class ConfigCardWriteActivity extends MBookBaseActivity
		implements View.OnClickListener, View.OnFocusChangeListener, View.OnKeyListener {
	private static final String EMPTY_TEXT3 = "";
	/**
	 * 주 계좌가 없을 때 설정하는 "미지정" 표시명
	 */
	private static final String UNASSIGNED_ACCOUNT_NAME = "미지정";
	/**
	 * 카드사 선택 상태를 나타내는 표시명
	 */
	private static final String SELECT_PLACEHOLDER = "선택";
	/**
	 * 계좌가 선택되지 않았을 때 사용하는 기본 계좌 번호
	 */
	private static final int NO_ACCOUNT_NO = 0;

	/**
	 * Returned by findAccountIndex when no entry in accountList carries the card's account number.
	 */
	private static final int NOT_FOUND = -1;

	private TextView cardTitle;
	private TextView cardCorpNameText;
	private EditText cardNameEdit;
	private ImageButton cardNameClearButton;
	private ImageButton checkCardButton;
	private TextView settlementDayText;
	private TextView useDurationText;
	private ImageView useDurationImage;
	private ImageButton cardUseButton;
	private RelativeLayout enabledAccountLayout;
	private RelativeLayout disabledAccountLayout;
	private RelativeLayout cardNameLayer;
	private RelativeLayout deleteCardButtonLayout;

	private Spinner cardCorpSpinner;
	private CardInfo cardInfo;

	// intent bundle
	private Bundle intentExtras;

	private InputMethodManager inputMethodManager;
	/**
	 * Window token of the card-name field, captured on each focus change so that onPause can hide
	 * the soft keyboard with it.
	 */
	private IBinder windowToken;

	/**
	 * Rebuilt on every showUsePeriodPopup call; its close and confirm buttons dismiss it.
	 */
	private PopupWindow usePeriodPopup;

	private ListView usePeriodListView;
	private RadioButton startMonthRadio;
	private RadioButton endMonthRadio;


	private ConfigCardWriteBinding layout;
	private CardUsePeriodBinding usePeriodLayout;

	/**
	 * Labels from R.array.cardUsePeriod; list position p chosen in the popup becomes start day
	 * p+1.
	 */
	String[] usePeriodOptions;

	/**
	 * Null until the first account load finishes. It is replaced on each load and ends with the
	 * "미지정" entry (account number 0) that onPostExecute appends.
	 */
	private List<AccountInfo> accountList;
	/**
	 * Entry currently highlighted in the account dialog; it is copied into cardInfo only when that
	 * dialog's confirm button is pressed.
	 */
	private AccountInfo selectedAccount;
	/**
	 * False from each onResume until AccountLoadTask.onPostExecute runs; it guards the account
	 * button so accountList is read only after it exists.
	 */
	private boolean accountsLoaded;

	private AccountCardInfoManager cardInfoHandler;
	private CategoryHandler outgoCategoryHandler;
	private View contentArea;
	/**
	 * Kept open while the spinner's adapter reads from it; created once in loadCardCorpSpinner and
	 * closed in onDestroy.
	 */
	private Cursor cardCorpCursor = null;

	/**
	 * Overwritten in onCreate from the "writeMode" intent extra. "modify" in any case selects
	 * update mode, and any other value is handled as a new card.
	 */
	private String writeMode = "create";


	/**
	 * On focus, shows a white background, the clear button and a forced keyboard; when focus
	 * leaves, the background turns transparent, the button is hidden and the keyboard closes. The
	 * token is stored first so onPause can hide the keyboard later.
	 */
	private void updateEditFocusState(View layer, ImageView clearButton,
			EditText editText, boolean hasFocus) {
		windowToken = editText.getWindowToken();
		if (hasFocus) {
			layer.setBackgroundColor(Color.WHITE);
			clearButton.setVisibility(View.VISIBLE);
			inputMethodManager.showSoftInput(editText,
					InputMethodManager.SHOW_FORCED);
		} else {
			layer.setBackgroundColor(Color.TRANSPARENT);
			clearButton.setVisibility(View.INVISIBLE);
			inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
		}
	}

	/**
	 * Asks before deleting; the dialog cannot be cancelled with back, so only its two buttons
	 * close it.
	 */
	private void confirmDeleteCard() {
		ObvarelTracker.getInstance().requestNClick("scd.del", 0, 0);

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("카드 삭제");
		builder.setMessage("카드를 삭제하면 기존에 작성한 해당 카드 사용내역의 카드 분류가 모두 초기화됩니다.\r\n\r\n삭제하시겠습니까?");
		builder.setCancelable(false);
		builder.setPositiveButton("확인", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				try {
					// The "D" request deletes the card. The category refresh and finish run only
					// if no exception is thrown; otherwise the exception handler runs and the
					// screen stays open.
					cardInfoHandler.setCardInfo("D", cardInfo);
					outgoCategoryHandler.updateOutgoCatList();
					finish();
				} catch (WrappedException e) {
					processRemoteDataHandlingException(e);
				}
			}
		});

		builder.setNegativeButton("취소", null);
		showDialogIfActive(builder.create());
	}

	/**
	 * The account row is enabled only when the caller passes true, the account feature is on in
	 * preferences and the card is a check card; in every other case the disabled row is shown.
	 */
	private void updateAccountLayoutVisibility(boolean checked) {
		if (checked && MbookPreferences.getInstance(context).isAccountEnable()
				&& cardInfo.isCheckCard()) {
			enabledAccountLayout.setVisibility(View.VISIBLE);
			disabledAccountLayout.setVisibility(View.GONE);
		} else {
			disabledAccountLayout.setVisibility(View.VISIBLE);
			enabledAccountLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Queries only while cardCorpCursor is null, so a second call keeps the existing adapter.
	 */
	private void loadCardCorpSpinner() {
		if (cardCorpCursor == null) {
			SQLiteOpenHelper masterDataHelper = new MasterDataDbHelper(this);
			SQLiteDatabase masterDb = masterDataHelper.getReadableDatabase();
			cardCorpCursor = masterDb.rawQuery(
					"select _id, card_corp_id, card_corp_name from tb_card_corp",
					null);

			// With an empty table no adapter is set and the spinner stays empty.
			if (cardCorpCursor != null && cardCorpCursor.getCount() > 0) {
				cardCorpCursor.moveToFirst();

				String[] from = { "card_corp_name" };
				int[] to = { android.R.id.text1 };

				// SimpleCursorAdapter reports each row's _id column as the item id, which the
				// spinner's selection listener passes on to loadCardCorpNameById.
				SimpleCursorAdapter corpAdapter = new SimpleCursorAdapter(this,
						R.layout.spinner_item, cardCorpCursor, from, to);

				corpAdapter
						.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

				cardCorpSpinner.setAdapter(corpAdapter);
			}

			masterDataHelper.close();
		}
	}

	/**
	 * Linear search comparing account numbers; returns the first matching position in accountList,
	 * or NOT_FOUND. It needs accountList to be loaded already.
	 */
	private int findAccountIndex() {
		for (int i = 0; i < accountList.size(); i++) {
			if (accountList.get(i).getMyAccountNo() == cardInfo.getMyAccountNo()) {
				return i;
			}
		}

		return NOT_FOUND;
	}

	/**
	 * Copies binding fields into the view fields used elsewhere, so it must run before any method
	 * that touches them.
	 */
	private void bindViews() {
		ConfigCardWriteBinding configCardWriteLayout = layout;
		contentArea = configCardWriteLayout.contentArea;
		cardTitle = configCardWriteLayout.cardTitle;

		cardCorpNameText = configCardWriteLayout.txtCardCorpName;
		cardNameEdit = configCardWriteLayout.editCardName;
		cardNameClearButton = configCardWriteLayout.btnCardNameClear;

		checkCardButton = configCardWriteLayout.btnIsCheckCard;
		settlementDayText = configCardWriteLayout.txtSettlementDay;
		useDurationText = configCardWriteLayout.txtCardUseDuration;
		useDurationImage = configCardWriteLayout.imgCardUseDuration;

		cardUseButton = configCardWriteLayout.btnIsCardUse;
		enabledAccountLayout = configCardWriteLayout.enabledSelectAssociatedAccount;
		disabledAccountLayout = configCardWriteLayout.disabledSelectAssociatedAccount;
		cardNameLayer = configCardWriteLayout.layerCardName;
		cardCorpSpinner = configCardWriteLayout.spinnerCardCorp;
		deleteCardButtonLayout = configCardWriteLayout.deleteCardItemBtn;
	}

	/**
	 * Month code 1 gives 전전월, code 2 gives 전월 and any other code gives 당월; an end day of 99 is
	 * written as 말일까지. For start code 1 day 26 and end code 2 day 25, the result is "전전월 26일 ~ 전월
	 * 25일까지".
	 */
	private String buildUsePeriodText() {
		StringBuffer usePeriod = new StringBuffer();

		if (cardInfo.getStartMonthCode() == 1) {
			usePeriod.append("전전월 ");
		} else if (cardInfo.getStartMonthCode() == 2) {
			usePeriod.append("전월 ");
		} else {
			usePeriod.append("당월 ");
		}

		usePeriod.append(cardInfo.getStartDay());
		usePeriod.append("일 ~ ");

		if (cardInfo.getEndMonthCode() == 1) {
			usePeriod.append("전전월 ");
		} else if (cardInfo.getEndMonthCode() == 2) {
			usePeriod.append("전월 ");
		} else {
			usePeriod.append("당월 ");
		}

		if (cardInfo.getEndDay() == 99) {
			usePeriod.append("말일까지");
		} else {
			usePeriod.append(cardInfo.getEndDay());
			usePeriod.append("일까지");
		}

		return usePeriod.toString();
	}

	/**
	 * Validates and submits cardInfo in stages: company chosen, name not blank, then linked
	 * account. Each failing stage shows a dialog and returns without saving.
	 */
	private void saveCard() {
		// The placeholder name "선택" counts as no company chosen.
		if (cardInfo.getCardCorpName().equalsIgnoreCase(SELECT_PLACEHOLDER)) {
			AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
			alertBuilder.setMessage("카드사를 선택하세요");
			alertBuilder.setPositiveButton("확인", null);
			showDialogIfActive(alertBuilder.create());
		} else {
			cardInfo.setCardName(cardNameEdit.getText().toString());
			if (StringUtils.isBlank(cardInfo.getCardName())) {
				AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
				alertBuilder.setMessage("카드명을 입력하세요");
				alertBuilder.setPositiveButton("확인",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								// Clearing the field drops whitespace-only input before focus
								// returns to it.
								cardNameEdit.setText(EMPTY_TEXT3);
								cardNameEdit.requestFocus();
								dialog.dismiss();
							}
						});
				showDialogIfActive(alertBuilder.create());
			} else {
				// Only check cards keep a linked account; other cards are saved with account
				// number 0.
				if (!cardInfo.isCheckCard()) {
					cardInfo.setMyAccountNo(NO_ACCOUNT_NO);
				}

				// Account number -1 marks a check card whose account was never chosen. This save
				// attempt only warns, sets the card to "미지정" (0) and updates the label. The user
				// must press save again, and that second attempt passes this check.
				if (cardInfo.getMyAccountNo() == -1
						&& cardInfo.isCheckCard()
						&& MbookPreferences.getInstance(context).isAccountEnable()) {
					AlertDialog.Builder alertBuilder = new AlertDialog.Builder(
							this);
					alertBuilder.setTitle("계좌 선택");
					alertBuilder.setMessage("연계 계좌를 선택해주세요. 선택없이 등록시 '"
							+ UNASSIGNED_ACCOUNT_NAME + "'으로 분류 됩니다.");
					alertBuilder.setPositiveButton("확인", null);
					showDialogIfActive(alertBuilder.create());

					cardInfo.setMyAccountNo(NO_ACCOUNT_NO);
					setAssociatedAccountName(UNASSIGNED_ACCOUNT_NAME);
				} else {
					// "C" creates and "U" updates; the mode is fixed in onCreate from the intent.
					String requestMode = "C";
					if (writeMode.equalsIgnoreCase("modify")) {
						requestMode = "U";
					}

					ObvarelTracker.getInstance().requestNClick("scd.save", 0, 0);

					try {
						// A remaining negative number, such as -1 when the account feature is off,
						// is set to 0 before sending.
						if (cardInfo.getMyAccountNo() < 0) {
							cardInfo.setMyAccountNo(NO_ACCOUNT_NO);
						}

						cardInfoHandler.setCardInfo(requestMode, cardInfo);
						outgoCategoryHandler.updateOutgoCatList();
						finishWithNoticeCheck();
					} catch (WrappedException e) {
						processRemoteDataHandlingException(e);
					}
				}
			}
		}
	}

	/**
	 * Looks up one tb_card_corp row by its _id, shows its name, and copies its name, company id
	 * and initial into cardInfo. When no row matches, the label and cardInfo stay unchanged and
	 * "empty" is returned.
	 */
	private String loadCardCorpNameById(long id) {
		String cardCorpId = "empty";
		String cardCorpQuery = "select card_corp_name, card_corp_id, card_corp_initial from tb_card_corp where _id = "
				+ id;
		SQLiteOpenHelper masterDataHelper = new MasterDataDbHelper(this);
		SQLiteDatabase masterDb = masterDataHelper.getReadableDatabase();
		Cursor c = masterDb.rawQuery(cardCorpQuery, null);

		if (c != null && c.getCount() > 0) {
			c.moveToFirst();
			cardCorpNameText.setText(c.getString(0));
			cardInfo.setCardCorpName(c.getString(0));

			cardCorpId = c.getString(1);
			cardInfo.setCardCorpId(c.getString(1));
			cardInfo.setCardCorpInitial(c.getString(2));
		}

		c.close();
		masterDataHelper.close();

		return cardCorpId;
	}

	/**
	 * Moves the spinner to the card's stored company by querying on card_corp_id. This is skipped
	 * while the company name is still the placeholder, and the found row's _id is what gets passed
	 * to setSelection.
	 */
	private void selectCardCorpById(String cardCorpId) {
		if (!cardInfo.getCardCorpName().equals(SELECT_PLACEHOLDER)) {
			String cardCorpQuery = "select _id from tb_card_corp where card_corp_id = ?";
			SQLiteOpenHelper masterDataHelper = new MasterDataDbHelper(this);
			SQLiteDatabase masterDb = masterDataHelper.getReadableDatabase();
			Cursor c = masterDb.rawQuery(cardCorpQuery,
					new String[] { String.valueOf(cardCorpId) });

			if (c != null && c.getCount() > 0) {
				c.moveToFirst();
				cardCorpSpinner.setSelection(c.getInt(0));
			}
			c.close();
			masterDataHelper.close();
		}
	}

	/**
	 * Lets a credit card pick its settlement day. Choosing a day also rewrites the use period from
	 * fixed rules and refreshes its label.
	 */
	private void showSettlementDayDialog() {
		AlertDialog.Builder settlementDayBuilder = new AlertDialog.Builder(this);
		settlementDayBuilder.setTitle("결제일 설정");
		// Dialog positions are zero-based, so settlement day N preselects position N-1.
		settlementDayBuilder.setSingleChoiceItems(R.array.cardDays,
				cardInfo.getSettlementDay() - 1,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						settlementDayText.setText(String.valueOf(which + 1)
								+ "일");
						cardInfo.setSettlementDay(which + 1);

						// 결제일에 맞춰 이용기간을 설정
						if (which < 14)
						{
							// Days 1 to 14 give a period from day+16 two months back (code 1) to
							// day+15 of last month (code 2). Day 10 (which 9) gives 전전월 26일 ~ 전월
							// 25일.
							cardInfo.setStartMonthCode(1);
							cardInfo.setStartDay(which + 17);
							cardInfo.setEndMonthCode(2);
							cardInfo.setEndDay(which + 16);
						}

						if (which == 14)
						{
							// Day 15 (which 14) covers the whole previous month, from day 1 to the
							// last day (99).
							cardInfo.setStartMonthCode(2);
							cardInfo.setStartDay(which - 13);
							cardInfo.setEndMonthCode(2);
							cardInfo.setEndDay(99);
						}

						if (which > 14)
						{
							// Days 16 and later run from day-14 of last month to day-15 of the
							// current month. Day 25 (which 24) gives 전월 11일 ~ 당월 10일.
							cardInfo.setStartMonthCode(2);
							cardInfo.setStartDay(which - 13);
							cardInfo.setEndMonthCode(3);
							cardInfo.setEndDay(which - 14);
						}

						useDurationText.setText(buildUsePeriodText());
						dialog.dismiss();
					}
				});
		settlementDayBuilder.setNegativeButton("취소", null);
		showDialogIfActive(settlementDayBuilder.create());
	}

	/**
	 * Opens a popup the size of the display for choosing a credit card's use period, wires its
	 * controls, and then preloads them from cardInfo.
	 */
	private void showUsePeriodPopup() {
		WindowManager window = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		Display display = window.getDefaultDisplay();

		// The last argument makes the popup focusable, so its list and radio buttons receive touch
		// and key input.
		usePeriodPopup = new PopupWindow(usePeriodLayout.getRoot(),
				display.getWidth(), display.getHeight(), true);

		CardUsePeriodBinding periodBinding = usePeriodLayout;
		startMonthRadio = periodBinding.rbPPM;
		endMonthRadio = periodBinding.rbPM;

		usePeriodListView = periodBinding.lstCardSettlementDay;
		ArrayAdapter<String> usePeriodAdapter = new ArrayAdapter<String>(this,
				R.layout.config_card_use_period_item, usePeriodOptions);
		usePeriodListView.setAdapter(usePeriodAdapter);
		usePeriodListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

		// These two listeners keep the radio buttons mutually exclusive by hand.
		startMonthRadio.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startMonthRadio.setChecked(true);
				endMonthRadio.setChecked(false);
			}
		});

		endMonthRadio.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startMonthRadio.setChecked(false);
				endMonthRadio.setChecked(true);
			}
		});

		usePeriodLayout.btnCloseCardUsePeriod
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						usePeriodPopup.dismiss();
					}
				});

		usePeriodLayout.btnConfirmCardUsePeriod
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// For checked list position p, the period starts on day p+1 of the chosen
						// month and ends on day p of the following month. p 0 instead fills the
						// chosen month up to its last day (99). With the first radio and p 4, the
						// result is 전전월 5일 ~ 전월 4일.
						if (startMonthRadio.isChecked()) {
							cardInfo.setStartMonthCode(1);
							cardInfo.setStartDay(usePeriodListView
									.getCheckedItemPosition() + 1);

							if (usePeriodListView.getCheckedItemPosition() == 0) {
								cardInfo.setEndMonthCode(1);
								cardInfo.setEndDay(99);
							} else {
								cardInfo.setEndMonthCode(2);
								cardInfo.setEndDay(usePeriodListView
										.getCheckedItemPosition());
							}
						} else {
							cardInfo.setStartMonthCode(2);
							cardInfo.setStartDay(usePeriodListView
									.getCheckedItemPosition() + 1);

							if (usePeriodListView.getCheckedItemPosition() == 0) {
								cardInfo.setEndMonthCode(2);
								cardInfo.setEndDay(99);
							} else {
								cardInfo.setEndMonthCode(3);
								cardInfo.setEndDay(usePeriodListView
										.getCheckedItemPosition());
							}
						}

						useDurationText.setText(buildUsePeriodText());
						usePeriodPopup.dismiss();
					}
				});

		RelativeLayout cardWriteMain = layout.cardWriteMain;
		usePeriodPopup.showAtLocation(cardWriteMain, Gravity.CENTER_HORIZONTAL
				| Gravity.CENTER_VERTICAL, 0, 0);

		// Start month code 1 checks the first radio; any other code checks the second.
		if (cardInfo.getStartMonthCode() == 1) {
			startMonthRadio.setChecked(true);
			endMonthRadio.setChecked(false);
		} else {
			startMonthRadio.setChecked(false);
			endMonthRadio.setChecked(true);
		}

		// Start day D maps back to list position D-1, the inverse of the confirm mapping.
		usePeriodListView.setItemChecked(cardInfo.getStartDay() - 1, true);
		usePeriodListView.setSelection(cardInfo.getStartDay() - 1);
	}

	/**
	 * Fills the views from a card. For check cards, the settlement day and period are greyed and
	 * the period icon is hidden, matching onClick, which ignores those controls for check cards.
	 */
	private void bindCardInfo(CardInfo info) {
		cardNameEdit.setText(info.getCardName());

		selectCardCorpById(info.getCardCorpId());

		if (info.isCheckCard()) {
			useDurationImage.setVisibility(View.INVISIBLE);
			settlementDayText.setTextColor(Color.rgb(186, 186, 184));
			useDurationText.setTextColor(Color.rgb(186, 186, 184));
			checkCardButton.setBackgroundResource(R.drawable.checkbox_on);
		} else {
			useDurationImage.setVisibility(View.VISIBLE);
			checkCardButton.setBackgroundResource(R.drawable.checkbox_off);
		}

		settlementDayText.setText(String.valueOf(info.getSettlementDay()) + "일");

		useDurationText.setText(buildUsePeriodText());

		// Any use status other than "USE" (case ignored) shows the box unchecked.
		if (info.getUseStatus().equalsIgnoreCase("USE")) {
			cardUseButton.setBackgroundResource(R.drawable.checkbox_on);
		} else {
			cardUseButton.setBackgroundResource(R.drawable.checkbox_off);
		}
		// 연계계좌
		updateAccountLayoutVisibility(true);
	}

	/**
	 * Finishes the screen after an optional notice about linked-account deductions. The notice
	 * appears when the card is a check card, the account feature is on and the notice has not been
	 * hidden yet.
	 */
	private void finishWithNoticeCheck() {
		if (cardInfo.isCheckCard()
				&& MbookPreferences.getInstance(context)
						.isAccountEnable()
				&& MbookPreferences.getInstance(context)
						.isShowNoticePopupForAssociatedAccount()) {
			AlertDialog.Builder alterBuilder = new AlertDialog.Builder(this);
			alterBuilder.setTitle("알림");
			alterBuilder
					.setMessage("연계 계좌를 설정하신 시점부터 이후 체크카드로 입력되는 지출내역은 설정한 계좌에서 차감됩니다.");
			alterBuilder.setCancelable(true);
			// Cancelling and confirming both mark the notice as hidden and finish, so it does not
			// appear again while that preference stays set.
			alterBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					MbookPreferences.getInstance(context)
							.setHideNoticePopupForAssociatedAccount();
					finish();
				}
			});
			alterBuilder.setPositiveButton("확인",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// 메시지 않보이게
							MbookPreferences.getInstance(context)
									.setHideNoticePopupForAssociatedAccount();
							finish();
						}
					});

			showDialogIfActive(alterBuilder.create());
		} else {
			finish();
		}
	}

	/**
	 * Offers the accounts by name as a single choice. The list ends with the "미지정" entry, so a
	 * size of 1 means no real accounts exist and a notice is shown instead.
	 */
	private void showAccountSelectDialog() {
		AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
		if (accountList.size() > 1) {
			String[] accounts = new String[accountList.size()];

			int selectedItem = 0;
			for (int i = 0; i < accountList.size(); i++) {
				accounts[i] = accountList.get(i).getAccountName();
			}

			// Preselects the card's current account, or the first entry if it is not found.
			// selectedAccount is set now so that confirming without tapping still uses the
			// preselected entry.
			int selectedIndex = findAccountIndex();
			if (selectedIndex != -1) {
				selectedItem = selectedIndex;
			}

			selectedAccount = accountList.get(selectedItem);

			alertBuilder.setTitle("계좌 선택");
			alertBuilder.setSingleChoiceItems(accounts, selectedItem,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							selectedAccount = accountList.get(which);
						}
					});

			alertBuilder.setPositiveButton("확인",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							cardInfo.setMyAccountNo(selectedAccount
									.getMyAccountNo());
							setAssociatedAccountName(selectedAccount
									.getAccountName());
						}
					});

			showDialogIfActive(alertBuilder.create());
		} else {
			alertBuilder.setTitle("계좌 없음");
			alertBuilder
					.setMessage("등록된 계좌가 없습니다.\n환경설정 > 통장관리 메뉴에서 등록 바랍니다.");
			alertBuilder.setPositiveButton("확인", null);

			showDialogIfActive(alertBuilder.create());
		}
	}

	private void setAssociatedAccountName(String accountName) {
		TextView accountNameText = layout.txtAssociatedAccountName;
		accountNameText.setText(accountName);
	}

	/**
	 * Consumes every menu-key event; all other keys get the default handling.
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		int keyCode = event.getKeyCode();

		if (keyCode == KeyEvent.KEYCODE_MENU)
			return true;

		return super.dispatchKeyEvent(event);
	}

	@Override
	public void onClick(View v) {
		// Clearing focus hides the keyboard through onFocusChange. The name field and its clear
		// button are excluded so that typing can continue.
		if (v.getId() != R.id.editCardName && v.getId() != R.id.btnCardNameClear) {
			cardNameEdit.clearFocus();
		}

		switch (v.getId()) {
		// 카드 삭제
		case R.id.delete_card:
			confirmDeleteCard();
			break;
		// 카드명 지우기
		case R.id.btnCardNameClear:
			cardNameEdit.setText(EMPTY_TEXT3);
			break;
		// 카드 사용
		case R.id.btnIsCardUse:
			// Toggles the use status: "STOP" becomes "USE", and any other status becomes "STOP".
			if (cardInfo.getUseStatus().equalsIgnoreCase("STOP")) {
				cardUseButton.setBackgroundResource(R.drawable.checkbox_on);
				cardInfo.setUseStatus("USE");
			} else {
				cardUseButton.setBackgroundResource(R.drawable.checkbox_off);
				cardInfo.setUseStatus("STOP");
			}
			break;
		// 결제일
		case R.id.btnSettlementDay:
			// The settlement day applies only to credit cards.
			if (!cardInfo.isCheckCard()) {
				showSettlementDayDialog();
			}
			break;
		// 계좌 선택
		case R.id.btnAssociatedAccount:
			if (accountsLoaded) {
				showAccountSelectDialog();
			} else {
				Toast.makeText(context, "통장 데이터를 수신 중입니다.", Toast.LENGTH_SHORT)
						.show();
			}
			break;
		// 저장
		case R.id.save_card:
			saveCard();
			break;
		// 체크카드 여부
		case R.id.btnIsCheckCard:
			// Flips the check-card flag, swaps the greyed and normal colours, and shows or hides
			// the account row through updateAccountLayoutVisibility.
			if (cardInfo.isCheckCard()) {
				useDurationImage.setVisibility(View.VISIBLE);
				settlementDayText.setTextColor(Color.rgb(51, 51, 51));
				useDurationText.setTextColor(Color.rgb(51, 51, 51));

				checkCardButton.setBackgroundResource(R.drawable.checkbox_off);

				cardInfo.setIsCheckCard(false);

				updateAccountLayoutVisibility(false);
			} else {
				useDurationImage.setVisibility(View.INVISIBLE);
				settlementDayText.setTextColor(Color.rgb(186, 186, 184));
				useDurationText.setTextColor(Color.rgb(186, 186, 184));

				checkCardButton.setBackgroundResource(R.drawable.checkbox_on);

				cardInfo.setIsCheckCard(true);

				updateAccountLayoutVisibility(true);
			}

			break;
		// 체크카드 처리 되지 않은 카드
		case R.id.txtCardUseDuration:
			if (cardInfo.isCheckCard()) {
				break;
			}
		case R.id.imgCardUseDuration:
			showUsePeriodPopup();
			break;
		case R.id.go_monthly_smry_page:
			ObvarelTracker.getInstance().requestNClick("scd.home", 0, 0);
			goHomeActivity();
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Both bindings are inflated up front; the period popup reuses usePeriodLayout's root each
		// time it opens.
		layout = ConfigCardWriteBinding.inflate(getLayoutInflater());
		usePeriodLayout = CardUsePeriodBinding.inflate(getLayoutInflater());
		setContentView(layout.getRoot());

		usePeriodOptions = getResources().getStringArray(R.array.cardUsePeriod);

		bindViews();
		loadCardCorpSpinner();

		cardInfoHandler = new AccountCardInfoManager();

		outgoCategoryHandler = new CategoryHandler();

		// intent bundle
		intentExtras = getIntent().getExtras();
		// Expects extras holding a "writeMode" string. The mode decides whether cardInfo comes
		// from the intent or starts as a new object.
		writeMode = intentExtras.getString("writeMode");

		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

		// 카드명 입력
		cardNameEdit.setOnFocusChangeListener(this);
		cardNameEdit.setOnKeyListener(this);

		if (writeMode.equalsIgnoreCase("modify")) {
			cardTitle.setText("카드 수정");
			cardInfo = (CardInfo) intentExtras.getParcelable("cardInfo");

			deleteCardButtonLayout.setVisibility(View.VISIBLE);
		} else {
			cardTitle.setText("카드 추가");
			cardInfo = new CardInfo();
			// -1 marks a new card with no account chosen yet; saveCard and onPostExecute both
			// check for it.
			cardInfo.setMyAccountNo(-1);

			deleteCardButtonLayout.setVisibility(View.GONE);
		}

		bindCardInfo(cardInfo);

		cardCorpSpinner
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {
						// id is the cursor row's _id; the lookup updates the company label and
						// cardInfo.
						String cardCorpId = loadCardCorpNameById(id);

						cardInfo.setCardCorpId(cardCorpId);
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {
					}
				});
		useDurationText.setOnClickListener(this);
		useDurationImage.setOnClickListener(this);
	}

	@Override
	protected void onDestroy() {
		cardCorpCursor.close();
		super.onDestroy();
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		switch (v.getId()) {
		// 카드명 입력
		case R.id.editCardName:
			updateEditFocusState(cardNameLayer, cardNameClearButton,
					cardNameEdit, hasFocus);
			break;
		default:

			break;
		}
	}

	@Override
	public boolean onKey(View view, int keyCode, KeyEvent event) {
		// Only key-down events are handled further; key-up events are consumed here. Enter in the
		// name field moves focus to contentArea and Back clears focus, and both end editing
		// through onFocusChange.
		if (event.getAction() == KeyEvent.ACTION_UP)
			return true;

		if (keyCode == KeyEvent.KEYCODE_ENTER
				&& view.getId() == R.id.editCardName) {
			contentArea.requestFocus();
			return true;
		}
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& view.getId() == R.id.editCardName) {
			cardNameEdit.clearFocus();
			return true;
		}

		return false;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Hides the keyboard with the token captured at the last focus change.
		inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
	}

	@Override
	public void onResume() {
		super.onResume();

		// Accounts reload on every resume, replacing accountList each time.
		// Cleared on every load. The account button shows a toast until onPostExecute sets it
		// again.
		accountsLoaded = false;
		new AccountLoadTask().execute(new String[0]);
	}

	/**
	 * 등록된 계좌를 조회하여 화면에 표시 작업을 진행한다.
	 */
	private class AccountLoadTask extends
			BackgroundTask<String, Void, List<AccountInfo>> {
		/**
		 * If the remote call throws, the error is logged and an empty list is used. onPostExecute
		 * still runs, and the screen then offers only "미지정".
		 */
		@Override
		protected List<AccountInfo> doInBackground(String... params) {
			List<AccountInfo> loaded;

			try {
				loaded = MbookApi.getAccountInfoList();
			} catch (WrappedException e) {
				loaded = new ArrayList<AccountInfo>();
				AppLogger.get().w(ExceptionUtils.getMessage(e), e);
			}
			return loaded;
		}

		@Override
		protected void onPostExecute(List<AccountInfo> list) {
			accountList = list;
			if (accountList == null) {
				accountList = new ArrayList<AccountInfo>();
			}

			// 미지정 항목은 항상 추가됨
			AccountInfo unassignedAccount = new AccountInfo();
			unassignedAccount.setMyAccountNo(0);
			unassignedAccount.setAccountName(UNASSIGNED_ACCOUNT_NAME);
			accountList.add(unassignedAccount);

			// Only cards that already hold an account number get a label here, for example a card
			// opened in modify mode or one whose account was chosen earlier. A number missing from
			// the new list falls back to the last entry, which is "미지정", and the card is reset to
			// 0.
			if (cardInfo.getMyAccountNo() != -1) {
				int index = findAccountIndex();

				if (index == -1) {
					index = accountList.size() - 1;
					cardInfo.setMyAccountNo(0);
				}
				selectedAccount = accountList.get(index);
				setAssociatedAccountName(selectedAccount.getAccountName());
			}

			accountsLoaded = true;
		}
	}
}
