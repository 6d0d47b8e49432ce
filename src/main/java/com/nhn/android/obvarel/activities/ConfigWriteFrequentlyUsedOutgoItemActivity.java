/*
 * Lets the user create or edit a frequently used outgo entry: its amount, description, place,
 * tags, the card or cash/account it is paid from, and a two-level category. onCreate binds the
 * views and reads the write mode. It then either loads the passed item or restores the last-used
 * payment source from preferences, and builds the card, account and category adapters. Card,
 * account and category panels open over the form and close on back or on a choice. The shared
 * fields outgoAccountType, accountOrCardNo, checkCardFlag, selectedLcat and selectedScat hold the
 * current choice; fillItemFromView copies them into itemRow only when saving, after which
 * FrequentlyUsedItemHandler stores or deletes the entry and the screen closes.
 */
package com.nhn.android.obvarel.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.nhn.android.obvarel.MbookApplication;
import com.nhn.android.obvarel.R;
import com.nhn.android.obvarel.adapter.AccountListAdapter;
import com.nhn.android.obvarel.adapter.CardInfoAdapter;
import com.nhn.android.obvarel.adapter.LcatAdapter;
import com.nhn.android.obvarel.adapter.ScatListAdapter;
import com.nhn.android.obvarel.handler.AccountCardInfoManager;
import com.nhn.android.obvarel.handler.CategoryAutoMatchHandler;
import com.nhn.android.obvarel.handler.CategoryHandler;
import com.nhn.android.obvarel.handler.FrequentlyUsedItemHandler;
import com.nhn.android.obvarel.handler.MbookItemHandler;
import com.nhn.android.obvarel.handler.MbookPreferences;
import com.nhn.android.obvarel.model.AccountInfo;
import com.nhn.android.obvarel.model.CardInfo;
import com.nhn.android.obvarel.model.Lcat;
import com.nhn.android.obvarel.model.MbookItemRow;
import com.nhn.android.obvarel.model.Scat;
import com.nhn.android.obvarel.util.AmountFormatter;
import com.nhn.android.obvarel.util.BackgroundTask;
import com.nhn.android.obvarel.util.CategoryUtils;
import com.nhn.android.obvarel.util.TagNameValidator;
import com.nhn.android.obvarel.view.EditNumber;
import com.nhn.android.obvarel.view.HorizontalListView;
import com.nhn.android.obvarel.view.WhitespaceFilter;

import app.databinding.CommonSelectAccountBinding;
import app.databinding.CommonSelectCardBinding;
import app.databinding.CommonSelectCategoryBinding;
import app.databinding.WriteFrequentlyUsedOutgoItemBinding;

import api.exception.WrappedException;

import analytics.ObvarelTracker;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.exception.ExceptionUtils;

/**
 * Acts as the one listener for clicks, focus changes, keys and IME actions on its views, and each
 * handler dispatches on the view id.
 */
public class ConfigWriteFrequentlyUsedOutgoItemActivity extends MBookBaseActivity
		implements View.OnClickListener, View.OnFocusChangeListener, View.OnKeyListener, TextView.OnEditorActionListener {

	private static final String addTitle = "자주쓰는 내역 추가";
	private static final String editTitle = "자주쓰는 내역 수정";
	/**
	 * The card and cash keys are the only values this code assigns to outgoAccountType, and they
	 * are also saved as the last outgo account type; the matching labels are the type text passed
	 * to showSelectedAccount.
	 */
	private static final String cardTypeKey = "card";
	private static final String cardTypeLabel = "카드";
	private static final String cashTypeKey = "cash";
	private static final String cashTypeLabel = "현금";
	private static final String useDescKey = "useDesc";
	private static final String usePlaceKey = "usePlace";
	private static final String amountRequiredMsg = "금액을 입력하세요";
	private static final String useDescRequiredMsg = "사용내역을 입력하세요";
	private static final String deleteConfirmMsg = "선택하신 항목을 자주쓰는 내역\n목록에서 삭제하시겠습니까?";
	private static final String confirmText = "확인";
	private static final String cancelText = "취소";
	private static final String deleteTitle = "자주쓰는 내역 삭제";
	private static final String useDescExampleHint = "ex) 장보기";
	private static final String placeExampleHint = "ex) △△마트";
	/**
	 * Six-digit code of the unclassified category. fillItemFromView splits it into a three-digit
	 * lcat part and a three-digit scat part, and several methods replace a null selectedScat with
	 * a Scat built from it.
	 */
	private static final String unclassifiedCode = "999999";
	private static final String emptyText = "";
	private static final String outgoItemType = "outgo";

	// 화면에서 사용할 변수

	private AccountCardInfoManager accountCardInfoManager;

	private CategoryHandler categoryHandler;

	private CategoryAutoMatchHandler autoMatchHandler;

	private MbookItemHandler accountTypeHandler;

	private FrequentlyUsedItemHandler frequentItemHandler;

	/**
	 * Entry being edited: the parcelable passed in modify mode, or a fresh outgo row in create
	 * mode. Form values are copied into it only by fillItemFromView, right before saving.
	 */
	private MbookItemRow itemRow;

	/**
	 * writeMode is "modify" when editing an existing entry; any other value, null included, is
	 * handled as creating one.
	 */
	private String writeMode;
	private String outgoAccountType;

	/**
	 * Card number when outgoAccountType is card, account number when it is cash; 0 means nothing
	 * chosen, which is what selectCardType and selectCashType reset it to.
	 */
	private int accountOrCardNo;

	private InputMethodManager inputMethodManager;

	/**
	 * Window token of the last field that gained or lost focus, cached by toggleFocusStyle so
	 * onPause can hide the keyboard without holding a field reference.
	 */
	private IBinder windowToken;

	/**
	 * Read from preferences in onCreate before bindViews runs, because bindViews passes it to the
	 * amount field.
	 */
	private boolean decimalEnabled;

	// ID, ViewGroup
	private TextView titleView;
	private View monthlySmryButton;

	private View contentArea;

	private View typeIncomeItemView;

	private View outgoAmtRow;
	private EditNumber outgoAmt;
	private ImageView clearOutgoAmtBtn;

	private View useDescRow;
	private EditText useDesc;
	private ImageView clearUseDescBtn;

	private View usePlaceRow;
	private EditText usePlace;
	private ImageView clearUsePlaceBtn;

	private View tagNamesRow;
	private EditText tagNames;
	private ImageView clearTagNamesBtn;

	private View newOutgoAccountView;

	private View typeCardView;

	private View typeCashView;

	private View selectedOutgoAccountView;

	private View outgoAccountTypeRow;

	private View outgoAccountDetailRow;

	private View catEtcView;

	private View selectedCatView;

	private View selectCardPanel;

	private View tabCard;

	private View selectAccountPanel;

	private View tabAccount;

	private View selectCatPanel;

	private View lcatBtn;

	private View scatBtn;

	private HorizontalListView lcatList;

	private GridView scatGrid;

	private View saveItemView;

	private View deleteItemBtn;

	private View deleteItemView;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// The three selection panels are included layouts; their bindings must be assigned before
		// bindViews, which reads views from them.
		binding = WriteFrequentlyUsedOutgoItemBinding.inflate(getLayoutInflater());
		accountPanelBinding = binding.selectAccount;
		cardPanelBinding = binding.selectCard;
		catPanelBinding = binding.selectCat;
		setContentView(binding.getRoot());


		this.inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

		// Each flag is set only when an add-card or add-account screen is launched, so onResume
		// reloads lists only after returning from one of them.
		this.returnFromCardWrite = false;
		this.returnFromAccountWrite = false;
		this.decimalEnabled = MbookPreferences.getInstance(this).isDecimalEnable();
		this.accountEnabled = MbookPreferences.getInstance(this).isAccountEnable();

		this.accountCardInfoManager = new AccountCardInfoManager();
		this.categoryHandler = new CategoryHandler();
		this.autoMatchHandler = new CategoryAutoMatchHandler();
		this.accountTypeHandler = new MbookItemHandler();
		this.frequentItemHandler = new FrequentlyUsedItemHandler(context);

		// Order matters: initWriteMode fills views that bindViews has just cached and sets
		// outgoAccountType and accountOrCardNo; initAdapters displays those values, and initLists
		// reads the account adapter that initAdapters builds.
		bindViews();
		initWriteMode();
		setAmountInputType(this.decimalEnabled);
		try {
			initAdapters();
			initLists();
		} catch (WrappedException e) {
			processRemoteDataHandlingException(e);
		}
	}

	/**
	 * Signed numeric input is always allowed, and the decimal flag is added only when decimal
	 * amounts are enabled.
	 */
	private void setAmountInputType(boolean isDecimal) {
		int inputMask = EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_FLAG_SIGNED;
		if (isDecimal) {
			// 소수점 입력을 허용 할때
			inputMask = inputMask | EditorInfo.TYPE_NUMBER_FLAG_DECIMAL;
		}
		this.outgoAmt.setRawInputType(inputMask);
	}

	/**
	 * Modify mode fills the form from the passed item and shows the delete button; create mode
	 * starts an empty outgo row and restores the payment source of the last save from preferences.
	 */
	private void initWriteMode() {
		Intent intent = getIntent();
		Bundle extras = intent.getExtras();
		this.writeMode = extras.getString("writeMode");

		if (StringUtils.equals(this.writeMode, "modify")) {
			titleView.setText(editTitle);

			itemRow = (MbookItemRow) extras.getParcelable("mbookItem");
			// Picks the amount column and the payment type. A cash amount with a non-zero card
			// number becomes card type with that card, which is how fillItemFromView writes
			// check-card entries. A cash amount without a card becomes cash type with the account
			// number. Otherwise the card amount and card number are used.
			boolean hasCashAmt = accountTypeHandler.isCashAmtType(itemRow.getCashAmt(),itemRow.getCardAmt(),itemRow.getAccountNo(),itemRow.getCardNo());

			if (hasCashAmt) {
				outgoAmt.setText(AmountFormatter.convertDoubleAmtToStr(decimalEnabled,itemRow.getCashAmt()));
				if (itemRow.getCardNo() != 0) {
					outgoAccountType = cardTypeKey;
					accountOrCardNo = itemRow.getCardNo();
				} else {
					outgoAccountType = cashTypeKey;
					accountOrCardNo = itemRow.getAccountNo();
				}
			} else {
				outgoAmt.setText(AmountFormatter.convertDoubleAmtToStr(decimalEnabled,itemRow.getCardAmt()));
				outgoAccountType = cardTypeKey;
				accountOrCardNo = itemRow.getCardNo();
			}
			useDesc.setText(itemRow.getUseDesc());
			usePlace.setText(itemRow.getUsePlace());
			tagNames.setText(itemRow.getTagNames());
			deleteItemBtn.setVisibility(View.VISIBLE);

		} else {

			titleView.setText(addTitle);
			outgoAmt.requestFocus();

			itemRow = new MbookItemRow();
			itemRow.setItemType(outgoItemType);

			// saveLastAccountState writes these three values on every save, so a new entry starts
			// with the payment source of the previous save.
			checkCardFlag = MbookPreferences.getInstance(context).getLastAccountIsCheckCard();
			outgoAccountType = MbookPreferences.getInstance(context).getLastOutgoAccountType();
			accountOrCardNo = MbookPreferences.getInstance(context).getLastOutgoAccountNo();
			deleteItemBtn.setVisibility(View.GONE);

		}
	}

	/**
	 * Caches view references from the bindings and registers this activity as listener; it reads
	 * decimalEnabled, so that field must be set first.
	 */
	private void bindViews() {

		monthlySmryButton = binding.goMonthlySmryPage;
		titleView = binding.title;
		contentArea = binding.contentArea;
		typeIncomeItemView = binding.typeIncomeItem;
		outgoAmtRow = binding.outgoAmtRow;
		outgoAmt = binding.outgoAmt;
		outgoAmt.setDecimalEnable(decimalEnabled);
		clearOutgoAmtBtn = binding.clearOutgoAmt;
		useDescRow = binding.useDescRow;
		useDesc = binding.useDesc;
		clearUseDescBtn = binding.clearUseDesc;
		usePlaceRow = binding.usePlaceRow;
		usePlace = binding.usePlace;
		clearUsePlaceBtn = binding.clearUsePlace;
		tagNamesRow = binding.tagNamesRow;
		tagNames = binding.tagNames;
		clearTagNamesBtn = binding.clearTagNames;
		newOutgoAccountView = binding.newOutgoAccount;
		typeCardView = binding.typeCard;
		typeCashView = binding.typeCash;
		selectedOutgoAccountView = binding.selectedOutgoAccount;
		outgoAccountTypeRow = binding.outgoAccountType;
		outgoAccountDetailRow = binding.outgoAccountDetail;
		catEtcView = binding.catEtc;
		selectedCatView = binding.selectedCat;
		selectCardPanel = cardPanelBinding.getRoot();
		// The card tab comes from the account panel and the account tab from the card panel, so
		// each open panel offers a switch to the other payment type.
		tabCard = accountPanelBinding.tabCard;
		selectAccountPanel = accountPanelBinding.getRoot();
		tabAccount = cardPanelBinding.tabAccount;
		selectCatPanel = catPanelBinding.getRoot();
		lcatBtn = binding.lcatBtn;
		scatBtn = binding.scatBtn;
		deleteItemBtn = binding.deleteFrequentlyUsedOutgoItemBtn;
		deleteItemView = binding.deleteFrequentlyUsedOutgoItem;
		saveItemView = binding.saveFrequentlyUsedOutgoItem;

		lcatList = catPanelBinding.lcatList;
		cardGrid = cardPanelBinding.cardGridview;
		accountGrid = accountPanelBinding.accountGridview;
		scatGrid = catPanelBinding.scatGrid;

		// 월별정산페이지이동
		monthlySmryButton.setOnClickListener(this);

		typeIncomeItemView.setOnClickListener(this);

		outgoAmt.setOnFocusChangeListener(this);
		useDesc.setOnFocusChangeListener(this);
		usePlace.setOnFocusChangeListener(this);
		tagNames.setOnFocusChangeListener(this);

		outgoAmt.setOnKeyListener(this);
		outgoAmt.setImeOptions(EditorInfo.IME_ACTION_NEXT);
		outgoAmt.setOnEditorActionListener(this);
		useDesc.setOnKeyListener(this);
		usePlace.setOnKeyListener(this);
		tagNames.setOnKeyListener(this);

		clearOutgoAmtBtn.setOnClickListener(this);
		clearUseDescBtn.setOnClickListener(this);
		clearUsePlaceBtn.setOnClickListener(this);
		clearTagNamesBtn.setOnClickListener(this);

		typeCardView.setOnClickListener(this);
		typeCashView.setOnClickListener(this);

		outgoAccountTypeRow.setOnClickListener(this);
		outgoAccountDetailRow.setOnClickListener(this);
		catEtcView.setOnClickListener(this);
		lcatBtn.setOnClickListener(this);
		scatBtn.setOnClickListener(this);
		selectCardPanel.setOnClickListener(this);
		tabCard.setOnClickListener(this);
		selectAccountPanel.setOnClickListener(this);
		tabAccount.setOnClickListener(this);
		selectCatPanel.setOnClickListener(this);

		deleteItemView.setOnClickListener(this);
		saveItemView.setOnClickListener(this);
		// Removes an insertion that is exactly one space, so typing a single space into the tags
		// field has no effect; longer pasted text containing spaces passes unchanged, since
		// returning null keeps the input.
		tagNames.setFilters(new InputFilter[] { new InputFilter() {
			@Override
			public CharSequence filter(CharSequence src, int start, int end, Spanned dst, int dstart, int dend) {
				if (StringUtils.equals(src.toString(), " ")) {
					return emptyText;
				}
				return null;
			}
		} });
	}

	/**
	 * Consumes every menu key event, both down and up, so no options menu opens; all other keys go
	 * to the default dispatch.
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {

		if (event.getKeyCode() == KeyEvent.KEYCODE_MENU){
			return true;
		}
		return super.dispatchKeyEvent(event);
	}

	/**
	 * Opens the list screen through the base class context and leaves this screen open.
	 */
	public void goFrequentlyUsedItemListActivity() {
		Intent intent = new Intent(context,ConfigFrequentlyUsedItemListActivity.class);
		context.startActivity(intent);
	}

	/**
	 * Switches to the income form in create mode and finishes this screen, so back does not return
	 * here.
	 */
	public void goWriteFrequentlyUsedIncomeItemActivity() {

		Intent intent = new Intent(this, ConfigWriteFrequentlyUsedIncomeItemActivity.class);
		intent.putExtra("writeMode", "create");
		startActivity(intent);
		finish();

	}

	/**
	 * Back closes the first visible panel, checking card, then account, then category; only when
	 * no panel is open does it leave the screen.
	 */
	@Override
	public void onBackPressed() {

		if (selectCardPanel.getVisibility() == View.VISIBLE) {
			hideCardPanel();
		} else if (selectAccountPanel.getVisibility() == View.VISIBLE) {
			hideAccountPanel();
		} else if (selectCatPanel.getVisibility() == View.VISIBLE) {
			hideCatPanel();
		} else {
			super.onBackPressed();
		}
	}

	@Override public void onPause() {

		super.onPause();
		this.inputMethodManager.hideSoftInputFromWindow(windowToken, 0);

	}

	/**
	 * Each flag is cleared by its refresh method only after the refresh succeeds; if it throws,
	 * the flag stays set and the reload is tried again on the next resume.
	 */
	@Override public void onResume() {

		super.onResume();
		if (returnFromCardWrite) {
			try {
				refreshCardList();
			} catch (WrappedException e) {
				processRemoteDataHandlingException(e);
			}
		}
		if (returnFromAccountWrite) {
			try {
				refreshAccountList();
			} catch (WrappedException e) {
				processRemoteDataHandlingException(e);
			}
		}
	}

	@Override
	public void onClick(View view) {

		switch (view.getId()) {

		case R.id.go_monthly_smry_page:
			ObvarelTracker.getInstance().requestNClick("sct.home", 0, 0);
			goMonthlySmryActivity();
			break;

		case R.id.type_income_item:
			goWriteFrequentlyUsedIncomeItemActivity();
			break;

		case R.id.clear_outgo_amt:
			outgoAmt.setText("");
			break;

		case R.id.clear_use_desc:
			useDesc.setText("");
			break;

		case R.id.clear_use_place:
			usePlace.setText("");
			break;

		case R.id.clear_tag_names:
			tagNames.setText("");
			break;

		// Choosing card type discards any previous card selection before opening the card panel,
		// and closes the account panel in case it was open.
		case R.id.type_card:
		case R.id.tab_card:
			selectCardType();
			showCardPanel();
			hideAccountPanel();
			break;

		// Cash type always closes the card panel but opens the account panel only when account
		// management is on; with it off, cash needs no further choice.
		case R.id.type_cash:
		case R.id.tab_account:
			selectCashType();
			hideCardPanel();
			if(MbookPreferences.getInstance(this).isAccountEnable())
				showAccountPanel();
			break;

		// Tapping the shown payment source reopens the panel for the current type without
		// resetting the selection.
		case R.id.outgo_account_type:
		case R.id.outgo_account_detail:
			if (StringUtils.equals(outgoAccountType, cardTypeKey)) {
				showCardPanel();
				hideAccountPanel();
			} else {
				showAccountPanel();
				hideCardPanel();
			}
			break;

		case R.id.cat_etc:
		case R.id.lcat_btn:
		case R.id.scat_btn:
			showCatPanel();
			break;

		case R.id.select_card:
			hideCardPanel();
			break;
		case R.id.select_account:
			hideAccountPanel();
			break;
		case R.id.select_cat:
			hideCatPanel();
			break;

		// The save is skipped whenever checkRepeatedActionDefault returns true for this id. Modify
		// mode passes 1 and create mode passes 0.
		case R.id.save_frequently_used_outgo_item:
			if (checkRepeatedActionDefault(view.getId())) {
				return;
			}
			ObvarelTracker.getInstance().requestNClick("sof.save", 0, 0);
			if(StringUtils.equals(writeMode, "modify")) {
				validateAndSave(1);
			} else {
				validateAndSave(0);
			}
			break;

		case R.id.delete_frequently_used_outgo_item:
			if (checkRepeatedActionDefault(view.getId())) {
				return;
			}
			ObvarelTracker.getInstance().requestNClick("sof.del", 0, 0);
			showDeleteDialog();
			break;
		// These two ids get this listener only inside showAccountPanel and showCatPanel, and only
		// while account management is off.
		case R.id.account_enable_btn:
			showAccountEnableDialog();
			break;
		case R.id.account_enable_in_scat_gridview_btn:
			showAccountEnableCatDialog();
			break;

		}
	}

	/**
	 * Focus changes restyle the row and toggle the keyboard; leaving the description or place
	 * field also tries to match a category from its text, tagged with useDescKey or usePlaceKey.
	 */
	@Override
	public void onFocusChange( View view, boolean hasFocus ) {

		switch (view.getId()) {
		case R.id.outgo_amt:
			toggleFocusStyle(outgoAmtRow, clearOutgoAmtBtn, outgoAmt, hasFocus);
			break;

		case R.id.use_desc:
			toggleFocusStyle(useDescRow, clearUseDescBtn, useDesc, hasFocus);
			setHintOnFocus(useDesc, hasFocus, useDescExampleHint);
			if(!hasFocus) {
				try {
					autoMatchCategory(useDesc.getText().toString() ,useDescKey);
				} catch (WrappedException e) {
					processRemoteDataHandlingException(e);
				}
			}
			break;

		case R.id.use_place:
			toggleFocusStyle(usePlaceRow, clearUsePlaceBtn, usePlace, hasFocus);
			setHintOnFocus(usePlace, hasFocus, placeExampleHint);
			if(!hasFocus){
				try {
					autoMatchCategory(usePlace.getText().toString() ,usePlaceKey);
				} catch (WrappedException e) {
					// A failure while matching on the place is only logged, while the description
					// branch hands its failure to processRemoteDataHandlingException.
					com.naver.nelo.sdk.android.AppLogger.get().w(ExceptionUtils.getMessage(e), e);
				}
			}
			break;

		case R.id.tag_names:
			toggleFocusStyle(tagNamesRow, clearTagNamesBtn, tagNames, hasFocus);
			break;
		}

	}

	/**
	 * Key releases are consumed at once, so only key-down events reach the Enter and Back
	 * handling. Enter walks the form from amount to description to place. From place it opens the
	 * payment panel if no source is chosen, the category panel if the category is missing or
	 * unclassified, and otherwise moves to tags.
	 */
	@Override
	public boolean onKey(View view, int keyCode, KeyEvent event) {

		// touch한 후에 손을 떼어낼 때,
		if(event.getAction()== KeyEvent.ACTION_UP) {
			return true;
		}

		if (keyCode == KeyEvent.KEYCODE_ENTER) {

			int viewId = view.getId();
			if (viewId == R.id.outgo_amt) {

				useDesc.requestFocus();
				return true;
			}
			else if (viewId == R.id.use_desc) {

				usePlace.requestFocus();
				return true;
			}
			else if (viewId == R.id.use_place) {
				// Example: with card type and accountOrCardNo 0, Enter on the place field opens
				// the card panel; with cash type and accounts off, it goes straight to the
				// category panel. Moving focus to contentArea takes focus off the place field, and
				// onFocusChange then hides the keyboard.
				if(accountOrCardNo == 0) {
					if (StringUtils.equals(outgoAccountType, cardTypeKey)) {
						showCardPanel();
					} else {
						if(accountEnabled)
							showAccountPanel();
						else
							showCatPanel();
					}
					contentArea.requestFocus();
				} else {
					if(selectedScat == null || StringUtils.equals(selectedScat.getCatCode(), unclassifiedCode)) {
						showCatPanel();
						contentArea.requestFocus();
					} else {
						tagNames.requestFocus();
					}
				}
				return true;
			}
			else if (viewId == R.id.tag_names) {
				contentArea.requestFocus();
				return  true;
			}
		}
		else if(keyCode == KeyEvent.KEYCODE_BACK) {
			if (selectCardPanel.getVisibility() == View.VISIBLE) {
				hideCardPanel();
			} else if (selectAccountPanel.getVisibility() == View.VISIBLE) {
				hideAccountPanel();
			} else if (selectCatPanel.getVisibility() == View.VISIBLE) {
				hideCatPanel();
			} else {
				finish();
			}
		}
		return false;
	}

	/**
	 * Only the Next action on the amount field is handled, moving focus to the description;
	 * everything else returns false so the default action applies.
	 */
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

		boolean returnValue = false;
		int viewId = v.getId();

		switch (actionId) {

			case EditorInfo.IME_ACTION_NEXT:
				if (viewId == R.id.outgo_amt) {
					useDesc.requestFocus();
					returnValue = true;
				}
				break;
		}

		return returnValue;
	}

	/**
	 * Switches to cash with no account chosen. When accounts are enabled it clears the highlighted
	 * account, then shows the 'new source' view in place of the selected-source view.
	 */
	private void selectCashType() {

		outgoAccountType = cashTypeKey;
		accountOrCardNo = 0;
		MbookPreferences mbookPreferences = MbookPreferences.getInstance(this);
		if(mbookPreferences.isAccountEnable()){
			clearAccountSelection();
			if (accountAdapter != null){
				accountAdapter.notifyDataSetChanged();
			}
		}
		newOutgoAccountView.setVisibility(View.VISIBLE);
		selectedOutgoAccountView.setVisibility(View.GONE);

		typeCardView.setBackgroundResource(R.drawable.con_btn_01);
		typeCashView.setBackgroundResource(R.drawable.con_btn_02_on);
	}

	/**
	 * Switches to card with no card chosen and clears the highlighted card; if the card adapter
	 * was never built, clearCardSelection shows a load-failure toast instead.
	 */
	private void selectCardType() {

		outgoAccountType = cardTypeKey;
		accountOrCardNo = 0;

		clearCardSelection();
		if (cardAdapter != null) {
			cardAdapter.notifyDataSetChanged();
		}

		typeCardView.setBackgroundResource(R.drawable.con_btn_01_on);
		typeCashView.setBackgroundResource(R.drawable.con_btn_02);

		newOutgoAccountView.setVisibility(View.VISIBLE);
		selectedOutgoAccountView.setVisibility(View.GONE);
	}

	/**
	 * Loads the used cards and accounts, wires their grids, and finally shows the current payment
	 * source. Clicking an item with layout type 0 selects it and marks it 1, type 3 starts the add
	 * flow, and other types are ignored.
	 */
	private void initAdapters() throws WrappedException {

		List<CardInfo> cardList = accountCardInfoManager.getUsedCardInfoList();
		List<AccountInfo> accountList = accountCardInfoManager.getUsedAccountInfoList();

		cardAdapter = new CardInfoAdapter(context, cardList);
		accountAdapter = new AccountListAdapter(context, accountList);

		cardGrid.setAdapter(cardAdapter);
		cardGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				final CardInfo cardInfo = cardAdapter.getItem(position);

				// After choosing a card the form moves on: the panel closes, and the category
				// panel opens unless a real category is already chosen, in which case the tag
				// field takes focus.
				if (cardInfo.getLayoutType() == 0) {

					clearCardSelection();

					outgoAccountType = cardTypeKey;
					accountOrCardNo = cardInfo.getMyCardNo();
					cardInfo.setLayoutType(1);
					cardAdapter.notifyDataSetChanged();

					// Re-finds the card by its number, sets checkCardFlag from it and shows its
					// label.
					updateOutgoAccountType();
					hideCardPanel();

					if (selectedScat == null || StringUtils.equals(selectedScat.getCatCode(), unclassifiedCode)) {
						showCatPanel();
					} else {
						tagNames.requestFocus();
					}
				}
				else if(cardInfo.getLayoutType() == 3) {
					// + 카드 추가
					startCardWrite();
				}
			}
		});

		accountGrid.setAdapter(accountAdapter);
		accountGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				final AccountInfo accountInfo = accountAdapter.getItem(position);

				if (accountInfo.getLayoutType() == 0) {

					clearAccountSelection();

					outgoAccountType = cashTypeKey;
					accountOrCardNo = accountInfo.getMyAccountNo();
					accountInfo.setLayoutType(1);
					accountAdapter.notifyDataSetChanged();

					updateOutgoAccountType();
					hideAccountPanel();

					if (selectedScat == null || StringUtils.equals(selectedScat.getCatCode(), unclassifiedCode)) {
						showCatPanel();
					} else {
						tagNames.requestFocus();
					}
				}
				else if(accountInfo.getLayoutType() == 3) {
					// + 계좌 추가
					startAccountWrite();
				}
			}
		});

		// 화면에 계좌 표시
		updateOutgoAccountType();
	}

	/**
	 * Resets the first highlighted card (layout type 1) to 0. The loop stops at that first match,
	 * so it relies on at most one card being highlighted.
	 */
	private void clearCardSelection() {

		if (cardAdapter == null) {
			Toast.makeText(context, "통신 문제로 카드 정보를 가져오지 못 했습니다. 추후 재시도 바랍니다.", Toast.LENGTH_LONG).show();
			return;
		}

		List<CardInfo> cardList = cardAdapter.getCardInfoList();

		for (CardInfo cardInfo : cardList) {
			if (cardInfo.getLayoutType() == 1) {
				cardInfo.setLayoutType(0);
				break;
			}
		}
	}

	private void clearAccountSelection() {

		if (accountAdapter == null) {
			Toast.makeText(context, "통신 문제로 통장 정보를 가져오지 못 했습니다. 추후 재시도 바랍니다.", Toast.LENGTH_LONG).show();
			return;
		}

		List<AccountInfo> accountList = accountAdapter.getAccountInfoList();

		for (AccountInfo accountInfo : accountList) {
			if (accountInfo.getLayoutType() == 1) {
				accountInfo.setLayoutType(0);
				break;
			}
		}
	}

	/**
	 * Returns the label of a selectable card with this number and, as a side effect, makes it the
	 * only highlighted card. Example: corp name A and card name B give "[A] B". An unknown number,
	 * 0 included, returns an empty string and leaves no card highlighted.
	 */
	private String getCardLabel(int myCardNo) {

		clearCardSelection();

		List<CardInfo> cardList = cardAdapter.getCardInfoList();

		for (CardInfo cardInfo : cardList) {
			if ((cardInfo.getLayoutType() == 0 || cardInfo.getLayoutType() == 1) && cardInfo.getMyCardNo() == myCardNo) {
				String label = "[" + cardInfo.getCardCorpName() + "] " + cardInfo.getCardName();
				cardInfo.setLayoutType(1);
				cardAdapter.notifyDataSetChanged();
				return label;
			}
		}

		return StringUtils.EMPTY;
	}

	private String getAccountLabel(int myAccountNo) {

		clearAccountSelection();

		List<AccountInfo> accountList = accountAdapter.getAccountInfoList();

		for (AccountInfo accountInfo : accountList) {
			if ((accountInfo.getLayoutType() == 0 || accountInfo.getLayoutType() == 1)
					&& accountInfo.getMyAccountNo() == myAccountNo) {
				// Only the first two characters of the asset group name are shown, and
				// StringUtils.substring tolerates shorter or null names. Example: group "Bank" and
				// account "Main" give "[Ba] Main".
				String label = "[" + StringUtils.substring(accountInfo.getAssetGroupName(), 0, 2) + "] " + accountInfo.getAccountName();
				accountInfo.setLayoutType(1);
				accountAdapter.notifyDataSetChanged();
				return label;
			}
		}

		return StringUtils.EMPTY;
	}

	/**
	 * Searches cards of any layout type; when none matches it returns a new blank CardInfo instead
	 * of null, so callers can call isCheckCard directly.
	 */
	private CardInfo findCard(int myCardNo) {
		CardInfo result = new CardInfo();
		List<CardInfo> cardList = cardAdapter.getCardInfoList();
		for (CardInfo cardInfo : cardList) {
			if(cardInfo.getMyCardNo() == myCardNo) {
				result = cardInfo;
				break;
			}
		}
		return result;
	}

	/**
	 * Counts real cards, meaning layout types 0 and 1, and skips cells such as the add cell (type
	 * 3); returns 0 when the adapter was never built.
	 */
	private int countCards() {

		if (cardAdapter == null) {
			return 0;
		}

		List<CardInfo> cardList = cardAdapter.getCardInfoList();
		int count = 0;
		for (CardInfo cardInfo : cardList) {
			if (cardInfo.getLayoutType() == 0 || cardInfo.getLayoutType() == 1) {
				count++;
			}
		}

		return count;
	}

	/**
	 * Same rule as countCards applied to accounts.
	 */
	private int countAccounts() {

		if (accountAdapter == null) {
			return 0;
		}

		List<AccountInfo> accountList = accountAdapter.getAccountInfoList();
		int count = 0;
		for (AccountInfo accountInfo : accountList){
			if (accountInfo.getLayoutType() == 0 || accountInfo.getLayoutType() == 1) {
				count++;
			}
		}

		return count;
	}

	/**
	 * Shows the stored source as selected only if its label was found and the list has real items;
	 * for accounts, account management must also be on. Otherwise it falls back to the type reset,
	 * which sets accountOrCardNo to 0. A type other than card, cash or empty is left as is.
	 */
	private void updateOutgoAccountType() {

		if (StringUtils.equals(outgoAccountType, cardTypeKey)) {
			int countCards = countCards();
			String cardLabel = getCardLabel(accountOrCardNo);
			// fillItemFromView reads this flag to store a check-card amount as cash rather than as
			// card amount.
			checkCardFlag = findCard(accountOrCardNo).isCheckCard();
			if(StringUtils.isEmpty(cardLabel)==false && countCards!=0)
				showSelectedAccount(cardTypeLabel, cardLabel);
			else
				selectCardType();
		} else if (StringUtils.equals(outgoAccountType, cashTypeKey) || StringUtils.isEmpty(outgoAccountType)){
			// outgoAccountType 의 값이 null 인 경우에도 outgoAccountType 을 cash 로 등록시켜 준다.
			outgoAccountType = cashTypeKey;
			int countAccounts = countAccounts();
			String accountLabel = getAccountLabel(accountOrCardNo);
			if(StringUtils.isEmpty(accountLabel)==false && countAccounts!=0 && this.accountEnabled)
				showSelectedAccount(cashTypeLabel, accountLabel);
			else
				selectCashType();
		}
	}

	/**
	 * Replaces the 'new source' prompt with the type and detail labels of the chosen card or
	 * account.
	 */
	private void showSelectedAccount(String typeName, String detailName) {

		newOutgoAccountView.setVisibility(View.GONE);
		selectedOutgoAccountView.setVisibility(View.VISIBLE);

		TextView typeNameText = binding.outgoAccountTypeName;
		TextView detailNameText = binding.outgoAccountDetailName;

		typeNameText.setText(typeName);
		detailNameText.setText(detailName);
	}

	/**
	 * Moving focus to contentArea first takes focus off the input field, which hides the keyboard
	 * through onFocusChange. The empty-list notice appears when there is no real card.
	 */
	private void showCardPanel() {

		contentArea.requestFocus();

		int countCards = countCards();

		View noticeEmptyCard = cardPanelBinding.notiEmptyCardList;

		if (countCards == 0) {
			noticeEmptyCard.setVisibility(View.VISIBLE);
		} else {
			noticeEmptyCard.setVisibility(View.GONE);
		}

		selectCardPanel.setVisibility(View.VISIBLE);
	}


	private void hideCardPanel() {

		selectCardPanel.setVisibility(View.GONE);
	}

	/**
	 * The empty notice is shown when there are no accounts or when account management is off. In
	 * the latter case the enable notice and its button are also shown and wired to this activity.
	 */
	private void showAccountPanel() {

		contentArea.requestFocus();

		int countAccounts = countAccounts();
		View noticeEmptyAccount = accountPanelBinding.notiEmptyAccountList;
		View noticeAccountEnable = accountPanelBinding.accountEnable;
		View accountEnableBtn = accountPanelBinding.accountEnableBtn;

		if (countAccounts != 0 && accountEnabled) {
			noticeEmptyAccount.setVisibility(View.GONE);
		} else {
			noticeEmptyAccount.setVisibility(View.VISIBLE);
		}

		if(!accountEnabled) {
			noticeAccountEnable.setOnClickListener(this);
			accountEnableBtn.setOnClickListener(this);
			noticeAccountEnable.setVisibility(View.VISIBLE);
		} else {
			noticeAccountEnable.setVisibility(View.GONE);
		}

		selectAccountPanel.setVisibility(View.VISIBLE);
	}

	private void hideAccountPanel() {

		selectAccountPanel.setVisibility(View.GONE);
	}

	/**
	 * Opens the category panel for selectedLcat. If it is null because the categories failed to
	 * load, only a toast appears and the panel stays closed. The grid has 3 columns for lcat
	 * "013000" and 4 otherwise, and at most one notice is shown, chosen by the lcat code and the
	 * account setting.
	 */
	private void showCatPanel() {

		contentArea.requestFocus();

		View noticeUseAccount = catPanelBinding.notiUseAccount;
		View noticeNotUseAccount = catPanelBinding.notiNotUseAccount;
		View noticeAccountEnableBtnInScatGridview = catPanelBinding.accountEnableInScatGridviewBtn;

		if(selectedLcat == null){
			Toast toast = Toast.makeText(context, "통신 문제로 분류 정보를 가져오지 못 했습니다. 추후 재시도 바랍니다.", Toast.LENGTH_LONG);
			toast.show();
			return;
		}

		if(StringUtils.equals(selectedLcat.getCatCode(), "013000")) {
			scatGrid.setNumColumns(3);
		} else {
			scatGrid.setNumColumns(4);
		}

		if(StringUtils.equals(selectedLcat.getCatCode(), "012000") && accountEnabled) {
			noticeUseAccount.setOnClickListener(this);
			noticeUseAccount.setVisibility(View.VISIBLE);
			noticeNotUseAccount.setVisibility(View.GONE);
		} else if(StringUtils.equals(selectedLcat.getCatCode(), "013000") && !accountEnabled){
			noticeNotUseAccount.setOnClickListener(this);
			noticeAccountEnableBtnInScatGridview.setOnClickListener(this);
			noticeUseAccount.setVisibility(View.GONE);
			noticeNotUseAccount.setVisibility(View.VISIBLE);
		} else {
			noticeUseAccount.setVisibility(View.GONE);
			noticeNotUseAccount.setVisibility(View.GONE);
		}

		selectCatPanel.setVisibility(View.VISIBLE);
	}

	/**
	 * Closing the panel also re-syncs the lcat strip to the chosen scat. A missing scat becomes
	 * unclassified, the lcat whose code equals the scat's upper code becomes selectedLcat, and the
	 * strip scrolls to it. If none matches, selectedLcat is kept and the strip scrolls to index 0.
	 */
	private void hideCatPanel() {
		selectCatPanel.setVisibility(View.GONE);
		if (lcatAdapter == null) {
			return;
		}

		if (selectedScat == null) {
			selectedScat = new Scat(unclassifiedCode);
		}

		List<Lcat> lcatList = lcatAdapter.getLcatList();
		Lcat lcat = null;
		int idx = 0;

		for (int i = 0; i < lcatList.size(); i++) {
			lcat = lcatList.get(i);
			if (lcat != null && StringUtils.equals(lcat.getCatCode(), selectedScat.getUpperCatCode())) {
				selectedLcat = lcat;
				idx = i;
				break;
			}
		}
		updateScatList();
		this.lcatList.setSelection(idx);
	}

	/**
	 * Starts a background match only when the key is non-blank and the current category is empty
	 * or unclassified, so a category the user picked is never replaced. A null selectedScat is
	 * first set to unclassified.
	 */
	private void autoMatchCategory(String key, String keyTypePara) throws WrappedException {
		if (StringUtils.isBlank(key)) {
			return;
		}

		if(selectedScat == null) {
			selectedScat = new Scat(unclassifiedCode);
		}

		String selectedCatCode = selectedScat.getCatCode();

		if (StringUtils.isEmpty(selectedCatCode) || StringUtils.equals(selectedCatCode ,unclassifiedCode)) {
			new AutoMatchTask().execute(key,keyTypePara);
		}
	}

	/**
	 * On confirm, account management is turned on and saved, the account and category lists
	 * reload, and the account panel reopens. Each step has its own try, so a failed preference
	 * write still lets the reload run. Cancel only closes the dialog.
	 */
	private void showAccountEnableDialog() {
		AlertDialog.Builder accountEnableDialogBuilder = new AlertDialog.Builder(this);
		accountEnableDialogBuilder.setTitle("설정변경");
		accountEnableDialogBuilder.setMessage("통장(현금계좌)관리를 이용하시면 자산을 좀 더 상세하게 관리할 수 있으나 이용은 더 복잡해질 수 있습니다. "
				+ "사용하시기 전, 반드시 하단 Tip을 읽어주세요.\r\n\r\n그래도 사용하시겠습니까?");
		accountEnableDialogBuilder.setCancelable(false);
		accountEnableDialogBuilder.setPositiveButton("확인",new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id) {
				accountEnabled = true;
				try {
					MbookPreferences.getInstance(context).setAccountEnable(accountEnabled);
				} catch (WrappedException e) {
					processRemoteDataHandlingException(e);
				}
				try {
					refreshAccountList();
				} catch (WrappedException e) {
					processRemoteDataHandlingException(e);
				}
				showAccountPanel();
			}

		});
		accountEnableDialogBuilder.setNegativeButton("취소", null);
		showDialogIfActive(accountEnableDialogBuilder.create());
	}

	/**
	 * Same flow as showAccountEnableDialog, but it reopens the category panel, whose notices
	 * depend on accountEnabled.
	 */
	private void showAccountEnableCatDialog() {
		AlertDialog.Builder accountEnableCatDialogBuilder = new AlertDialog.Builder(this);
		accountEnableCatDialogBuilder.setTitle("설정변경");
		accountEnableCatDialogBuilder.setMessage("통장(현금계좌)관리를 이용하시면 자산을 좀 더 상세하게 관리할 수 있으나 이용은 더 복잡해질 수 있으며 "
				+ "'저축/보험'분류는 더 이상 사용하실 수 없습니다.\r\n"
				+ "사용하시기 전, 반드시 하단 Tip을 읽어주세요.\r\n\r\n그래도 사용하시겠습니까?");
		accountEnableCatDialogBuilder.setCancelable(false);
		accountEnableCatDialogBuilder.setPositiveButton("확인",new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id) {
				accountEnabled = true;
				try {
					MbookPreferences.getInstance(context).setAccountEnable(accountEnabled);
				} catch (WrappedException e) {
					processRemoteDataHandlingException(e);
				}
				try {
					refreshAccountList();
				} catch (WrappedException e) {
					processRemoteDataHandlingException(e);
				}
				showCatPanel();
			}

		});
		accountEnableCatDialogBuilder.setNegativeButton("취소", null);
		showDialogIfActive(accountEnableCatDialogBuilder.create());
	}

	/**
	 * On confirm it deletes the entry by itemRow's item number for the current user id and closes
	 * the screen; cancel just closes the dialog.
	 */
	private void showDeleteDialog() {
		AlertDialog.Builder deleteDialogBuilder = new AlertDialog.Builder(this);
		deleteDialogBuilder.setTitle(deleteTitle);
		deleteDialogBuilder.setMessage(deleteConfirmMsg);
		deleteDialogBuilder.setCancelable(false);
		deleteDialogBuilder.setPositiveButton(confirmText,new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id) {
				dialog.dismiss();
				contentArea.requestFocus();
				frequentItemHandler.deleteFrequentlyUsedMbookItem(itemRow.getItemNo(),MbookApplication.getNaverId());
				finish();
			}

		});
		deleteDialogBuilder.setNegativeButton(cancelText, null);
		showDialogIfActive(deleteDialogBuilder.create());
	}

	/**
	 * Checks run in the order amount, description, tags. The first failure shows a non-cancelable
	 * dialog whose button focuses that field, and the save stops. The amount check rejects only
	 * empty text, while the description check also rejects text made only of whitespace.
	 */
	private void validateAndSave(final int times) {

		// 금액
		if (StringUtils.isEmpty(outgoAmt.getText().toString())) {

			AlertDialog.Builder accessDeniedDialogBuilder = new AlertDialog.Builder(this);
			accessDeniedDialogBuilder.setMessage(amountRequiredMsg);
			accessDeniedDialogBuilder.setCancelable(false);
			accessDeniedDialogBuilder.setPositiveButton(confirmText, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					outgoAmt.requestFocus();
					dialog.dismiss();
				}
			});
			showDialogIfActive(accessDeniedDialogBuilder.create());
			return;
		}
		// 사용내역
		else if ( StringUtils.isBlank(useDesc.getText().toString())) {

			AlertDialog.Builder accessDeniedDialogBuilder = new AlertDialog.Builder(this);
			accessDeniedDialogBuilder.setMessage(useDescRequiredMsg);
			accessDeniedDialogBuilder.setCancelable(false);
			accessDeniedDialogBuilder.setPositiveButton(confirmText, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Whitespace-only text is cleared before refocusing, so the user starts from
					// an empty field.
					if (useDesc.getText().toString().length() > 0) {
						useDesc.setText(emptyText);
					}
					useDesc.requestFocus();
					dialog.dismiss();
				}
			});
			showDialogIfActive(accessDeniedDialogBuilder.create());
			return;
		}

		// 태그 검사
		TagNameValidator.TagNameVerificationResult result = TagNameValidator.tagNamesVerification(tagNames.getText().toString());
		if (result != TagNameValidator.TagNameVerificationResult.SUCCESS) {
			AlertDialog.Builder accessDeniedDialogBuilder = new AlertDialog.Builder(this);
			accessDeniedDialogBuilder.setMessage(result.getMessage());
			accessDeniedDialogBuilder.setCancelable(false);
			accessDeniedDialogBuilder.setPositiveButton(confirmText, new DialogInterface.OnClickListener() {
				@Override
				public void onClick( DialogInterface dialog, int which ) {
					tagNames.requestFocus();
					dialog.dismiss();
				}
			});
			showDialogIfActive(accessDeniedDialogBuilder.create());
			return;
		}

		// A place made only of whitespace, such as three spaces, is cleared so it is saved as an
		// empty string.
		String usePlace = this.usePlace.getText().toString();
		if (StringUtils.isBlank(usePlace) && usePlace.length() > 0 ) {
			this.usePlace.setText(emptyText);
		}

		saveItem(times);
	}

	/**
	 * Copies the form into itemRow, updates or inserts it according to writeMode, remembers the
	 * payment source for the next new entry, then closes.
	 */
	private void	saveItem(final int times) {

		// 입력 필드의 focus를 해제
		contentArea.requestFocus();

		// Must run after focus has moved, so every field value is final before it is read.
		fillItemFromView();
		if (StringUtils.equals(this.writeMode, "modify")) {
			this.frequentItemHandler.updateFrequentlyUsedMbookItem(this.itemRow,MbookApplication.getNaverId());
		} else {
			this.frequentItemHandler.insertFrequentlyUsedMbookItem(this.itemRow,MbookApplication.getNaverId());
		}
		saveLastAccountState();
		finish();

	}

	private void	saveLastAccountState() {
		MbookPreferences.getInstance(context).setLastAccountIsCheckCard(checkCardFlag);
		MbookPreferences.getInstance(context).setLastOutgoAccountType(outgoAccountType);
		MbookPreferences.getInstance(context).setLastOutgoAccountNo(accountOrCardNo);
	}
	private void fillItemFromView() {

		this.itemRow.setUseDesc(this.useDesc.getText().toString());
		this.itemRow.setUsePlace(this.usePlace.getText().toString());

		// Card type with a check card stores the amount as cash but still records the card number;
		// a regular card stores it as card amount. Cash type stores the cash amount with the
		// account number and clears the card number.
		if (StringUtils.equals(this.outgoAccountType, cardTypeKey)) {
			if(checkCardFlag){
				this.itemRow.setCardAmt(0);
				this.itemRow.setCashAmt(this.outgoAmt.getDoubleValue());
			} else {
				this.itemRow.setCardAmt(this.outgoAmt.getDoubleValue());
				this.itemRow.setCashAmt(0);
			}
			this.itemRow.setCardNo(accountOrCardNo);
			this.itemRow.setAccountNo(0);
		} else {
			this.itemRow.setCardAmt(0);
			this.itemRow.setCashAmt(this.outgoAmt.getDoubleValue());
			this.itemRow.setCardNo(0);
			this.itemRow.setAccountNo(accountOrCardNo);
		}

		// The defaults stand for unclassified. The lcat code keeps the first three characters and
		// the scat code keeps characters 3 to 6, so "123456" gives "123" or "456". A null
		// selectedLcat keeps both defaults and a null selectedScat keeps scatCode "999"; either
		// way the check below then sets lcatCode to "999".
		String lcatCode = "999";
		String scatCode = "999";

		try {
			lcatCode = StringUtils.substring(selectedLcat.getCatCode(), 0, 3);
			scatCode = StringUtils.substring(selectedScat.getCatCode(), 3, 6);
		} catch (NullPointerException e) {
		}

		// 미분류인 경우 lcat code도 미분류 코드로 설정
		if(StringUtils.equals(scatCode, StringUtils.substring(unclassifiedCode, 3, 6))) {
			lcatCode = StringUtils.substring(unclassifiedCode, 0, 3);
		}

		this.itemRow.setLcatCode(lcatCode);
		this.itemRow.setScatCode(scatCode);
		this.itemRow.setTagNames(this.tagNames.getText().toString());
	}

	/**
	 * 입력 필드 focus 변경 시 UI 처리
	 */
	private void toggleFocusStyle( final View layout, final ImageView button, final EditText text, final boolean hasFocus ) {

		// Caches the token for onPause. On focus the row turns opaque white, the clear button
		// appears and the keyboard is forced open; on focus loss the background becomes
		// transparent, the button is hidden and the keyboard closes.
		windowToken = text.getWindowToken();
		if (hasFocus) {
			layout.setBackgroundColor(0xFFFFFFFF);
			button.setVisibility(View.VISIBLE);
			this.inputMethodManager.showSoftInput(text, InputMethodManager.SHOW_FORCED);
		} else {
			layout.setBackgroundColor(0x00000000);
			button.setVisibility(View.INVISIBLE);
			this.inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
		}
	}

	/**
	 * focus 처리 시 hint를 처리
	 */
	private void setHintOnFocus( final EditText view, final boolean hasFocus, final String hint ) {
		// The example hint is blank while the field has focus and is restored when focus leaves.
		if (hasFocus) {
			view.setHint(emptyText);
		} else {
			view.setHint(hint);
		}
	}

	/**
	 * Runs auto-matching with two arguments, the text and its key type. Null arguments become
	 * empty strings, a lookup failure is logged and yields an empty code, and onPostExecute
	 * applies only a non-empty code.
	 */
	private class AutoMatchTask extends BackgroundTask<String, Void, String> {

		@Override protected String doInBackground( String... str ) {

			String key = str[0];
			if (key == null) {
				key = emptyText;
			}

			String keyTypePara = str[1];
			if (keyTypePara == null) {
				keyTypePara = emptyText;
			}

			String catCode = emptyText;
			try {
				catCode = autoMatchHandler.getOutgoCatCodeByAutoMatch(key, keyTypePara);
			} catch (WrappedException e) {
				com.naver.nelo.sdk.android.AppLogger.get().w(ExceptionUtils.getMessage(e), e);
			}

			return catCode;
		}

		@Override protected void onPostExecute( String catCode ) {

			if (catCode != null && !catCode.equals(emptyText)) {
				applyAutoMatchedCat(catCode);
			}
		}

	}

	/**
	 * Splits a six-digit code into lcat and scat parts and looks both up through categoryHandler,
	 * using an empty lcat list when the adapter is missing. It then refreshes the scat grid and
	 * the category shown on the form.
	 */
	private void applyAutoMatchedCat( String catCode ) {

		String lcatCode = StringUtils.substring(catCode, 0, 3);
		String scatCode = StringUtils.substring(catCode, 3, 6);

		List<Lcat> lcatList = new ArrayList<Lcat>();

		if (lcatAdapter != null && lcatAdapter.getLcatList() != null) {
			lcatList = lcatAdapter.getLcatList();
		}

		selectedLcat = categoryHandler.getLcatByLcatCode(lcatList, lcatCode);
		selectedScat = categoryHandler.getScatByScatCode(selectedLcat.getScatList(), scatCode);

		updateScatList();
		showSelectedScat(selectedScat);
	}

	// Gridview

	private boolean returnFromCardWrite;
	private boolean returnFromAccountWrite;

	/**
	 * Both stay null until initAdapters succeeds; the card and account helpers check for that.
	 */
	private CardInfoAdapter cardAdapter;
	private AccountListAdapter accountAdapter;

	/**
	 * True when the chosen card is a check card; set from the card in updateOutgoAccountType or
	 * from preferences in create mode, and saved back by saveLastAccountState.
	 */
	private boolean checkCardFlag;

	/**
	 * Mirrors the account-management preference; set in onCreate and switched to true by either
	 * enable dialog.
	 */
	private boolean accountEnabled;

	private WriteFrequentlyUsedOutgoItemBinding binding;
	private CommonSelectAccountBinding accountPanelBinding;
	private CommonSelectCardBinding cardPanelBinding;
	private CommonSelectCategoryBinding catPanelBinding;
	private GridView cardGrid;
	private GridView accountGrid;
	/**
	 * Opens the card form in create mode when the manager allows another card, setting the flag
	 * that makes onResume reload the cards; otherwise it shows the limit dialog.
	 */
	private void startCardWrite() {

		if (accountCardInfoManager.isAbleToAddNewCard()) {
			this.returnFromCardWrite = true;

			Intent intent = new Intent(context, ConfigCardWriteActivity.class);
			intent.putExtra("writeMode", "create");
			startActivity(intent);

		} else {

			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
			alertDialogBuilder.setTitle("카드 추가");
			alertDialogBuilder.setMessage("카드는 최대 100개까지 추가할 수 있습니다.");
			alertDialogBuilder.setCancelable(false);
			alertDialogBuilder.setPositiveButton("확인", null);

			showDialogIfActive(alertDialogBuilder.create());
		}
	}

	/**
	 * Reloads the used cards into the adapter and then rebuilds the category lists as well; the
	 * flag is cleared only after both steps succeed.
	 */
	private void refreshCardList() throws WrappedException {
		List<CardInfo> cardList;
		cardList = accountCardInfoManager.getUsedCardInfoList();
		cardAdapter.setCardInfoList(cardList);
		cardAdapter.notifyDataSetChanged();
		refreshCatList();

		returnFromCardWrite = false;
	}

	private void refreshAccountList() throws WrappedException {
		List<AccountInfo> accountinfoList;
		accountinfoList = accountCardInfoManager.getUsedAccountInfoList();
		accountAdapter.setAccountInfoList(accountinfoList);
		accountAdapter.notifyDataSetChanged();
		refreshCatList();

		returnFromAccountWrite = false;
	}

	// lcat
	private LcatAdapter lcatAdapter;
	private Lcat selectedLcat;

	/**
	 * Rebuilds the lcat list from current account info, adds the unclassified lcat if missing, and
	 * restores the selection. The lcat matching selectedLcat is highlighted and its scats copied
	 * into selectedLcat; the scat matching selectedScat is highlighted and replaces it. If no lcat
	 * matches, the scat grid becomes empty.
	 */
	private void refreshCatList() throws WrappedException {
		List<Lcat> lcatList = categoryHandler.getOutgoCatListWithAssetGroupName(accountAdapter.getAccountInfoList());
		addUnclassifiedCategory(lcatList);

		List<Scat> scatList = new ArrayList<Scat>();
		for (Lcat lcat : lcatList) {
			if (!StringUtils.equals(lcat.getCatCode(),selectedLcat.getCatCode())){
				continue;
			}

			lcat.setLayoutType(1);
			scatList = lcat.getScatList();
			selectedLcat.setScatList(scatList);
			selectedLcat.setTotalSCatCount(lcat.getTotalSCatCount());
			break;
		}

		for (Scat scat : scatList) {
			if (StringUtils.equals(scat.getCatCode(), selectedScat.getCatCode())) {
				scat.setLayoutType(2);
				selectedScat = scat;
				break;
			}
		}

		lcatAdapter.setLcatList(lcatList);
		lcatAdapter.notifyDataSetChanged();
		scatAdapter.setScatList(scatList);
		scatAdapter.notifyDataSetChanged();
	}

	private void addUnclassifiedCategory(List<Lcat> lcatList) {
		CategoryUtils.addUnclassifiedCategoryIfNotExists(lcatList);
	}

	// 대분류 선택
	private void initLists() throws WrappedException {

		List<Lcat> lcatList = categoryHandler.getOutgoCatListWithAssetGroupName(accountAdapter.getAccountInfoList());
		addUnclassifiedCategory(lcatList);

		selectedLcat = categoryHandler.getLcatByLcatCode(lcatList, StringUtils.defaultIfEmpty(itemRow.getLcatCode(), unclassifiedCode));
		selectedScat = categoryHandler.getScatByScatCode(selectedLcat.getScatList(),itemRow.getScatCode());

		lcatAdapter = new LcatAdapter(context, true, lcatList);
		this.lcatList.setAdapter(lcatAdapter);
		this.lcatList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				selectedLcat = lcatAdapter.getItem(position);
				// Tapping the unclassified lcat picks its first scat and closes the panel at once;
				// any other lcat only changes the column count and grid and keeps the panel open.
				if(StringUtils.equals(selectedLcat.getCatCode(), unclassifiedCode)){
					selectFirstScat();
				} else {
					if (StringUtils.equals(selectedLcat.getCatCode(), "013000")) {
						scatGrid.setNumColumns(3);
					} else {
						scatGrid.setNumColumns(4);
					}
					updateScatList();
					showCatPanel();
				}
			}
		});

		// 소분류 선택
		scatAdapter = new ScatListAdapter(context, selectedLcat.getScatList(), false);
		scatGrid.setAdapter(scatAdapter);
		scatGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Scat scat = scatAdapter.getItem(position);
				// Layout type 0 is a selectable scat: it becomes the only highlighted one (type
				// 2), is shown on the form, the panel closes and tags get focus. Type 4 is the add
				// cell, and other types are ignored.
				if(scat.getLayoutType()==0) {
					selectedScat = scat;
					resetSelectedScatLayout(scatAdapter.getScatList());
					scat.setLayoutType(2);
					scatAdapter.notifyDataSetChanged();
					showSelectedScat(scat);
					hideCatPanel();
					tagNames.requestFocus();
				} else if (scat.getLayoutType() == 4){
					onAddCatClick();
				}
			}
		});
		updateScatList();
		showSelectedScat(selectedScat);

	}

	/**
	 * Resets the first highlighted scat (type 2) to 0 and stops there.
	 */
	private void resetSelectedScatLayout(List<Scat> scatList) {
		for(	Scat s : scatList){
			if (s.getLayoutType() == 2){
				s.setLayoutType(0);
				return;
			}
		}
	}

	/**
	 * Removes the highlight from every lcat; does nothing when the adapter was never built.
	 */
	private void clearLcatLayoutTypes() {

		if (lcatAdapter == null) {
			return;
		}

		for (Lcat lcat : lcatAdapter.getLcatList()) {
			lcat.setLayoutType(0);
		}
	}

	// 미분류 선택 시 첫 번째 소분류를 선택
	private void selectFirstScat() {
		// Does nothing when the selected lcat has no scats, leaving the panel open.
		if (selectedLcat.getScatList() == null || selectedLcat.getScatList().isEmpty()){
			return;
		}
		Scat selectedScat = selectedLcat.getScatList().get(0);
		this.selectedScat = selectedScat;
		updateScatList();
		showSelectedScat(selectedScat);
		hideCatPanel();
		tagNames.requestFocus();
	}

	/**
	 * Highlights selectedLcat, creating an empty Lcat if none is set, and the scat in its list
	 * whose code matches selectedScat; that list then becomes the grid's data. lcatAdapter,
	 * scatAdapter and selectedScat must already be set.
	 */
	private void updateScatList() {

		clearLcatLayoutTypes();

		if (selectedLcat == null) {
			selectedLcat = new Lcat();
		}

		selectedLcat.setLayoutType(1);
		lcatAdapter.notifyDataSetChanged();

		List<Scat> scatList = selectedLcat.getScatList();

		resetSelectedScatLayout(scatList);

		if (scatList != null) {
			for (Scat scat : scatList) {
				if (scat != null &&  StringUtils.equals(scat.getCatCode(), selectedScat.getCatCode())) {
					scat.setLayoutType(2);
					break;
				}
			}
		}

		scatAdapter.setScatList(scatList);
		scatAdapter.notifyDataSetChanged();
	}

	// 소분류
	private ScatListAdapter scatAdapter;
	/**
	 * Currently chosen scat; when it is null it is replaced by a Scat built from the unclassified
	 * code in hideCatPanel and autoMatchCategory.
	 */
	private Scat selectedScat;

	/**
	 * Shows the chosen category with its lcat icon and names, or the placeholder view when scat is
	 * null or unclassified. The lcat name is found by the scat's upper code and stays empty if
	 * there is no match; the icon comes from the first three characters of that code.
	 */
	private void showSelectedScat(Scat scat) {
		if(scat != null && !StringUtils.equals(scat.getCatCode(), "999999")) {
			catEtcView.setVisibility(View.GONE);
			selectedCatView.setVisibility(View.VISIBLE);

			ImageView lcatIcon = binding.lcatSmallIcon;
			TextView lcatNameText = binding.selectedLcatName;
			TextView scatNameText = binding.selectedScatName;

			String lcatName = StringUtils.EMPTY;
			int smallIcon;
			List<Lcat> lcatList = null;
			if (lcatAdapter != null && lcatAdapter.getLcatList() != null) {
				lcatList = lcatAdapter.getLcatList();
				for (Lcat lcat : lcatList) {
					if (lcat != null && StringUtils.equals(lcat.getCatCode(), scat.getUpperCatCode())) {
						lcatName = lcat.getLcatName();
						break;
					}
				}
			}

			smallIcon = CategoryUtils.getOutgoLcatSmallIcon(StringUtils.substring(scat.getUpperCatCode(),0,3));
			lcatIcon.setImageResource(smallIcon);
			lcatNameText.setText(lcatName);
			scatNameText.setText(scat.getCatName());
		}else
		{
			catEtcView.setVisibility(View.VISIBLE);
			selectedCatView.setVisibility(View.GONE);
		}
	}

	/**
	 * Handles the add cell of the scat grid. Lcats other than the two noted below open the add
	 * dialog only when categoryHandler allows another scat for the lcat's total count, and
	 * otherwise show the limit dialog.
	 */
	private void onAddCatClick(){
		if (selectedLcat == null) {
			selectedLcat = new Lcat();
		}
		if(StringUtils.equals(selectedLcat.getCatCode(), "013000")) { //계좌 선택 시
			startAccountWrite();
		} else if(StringUtils.equals(selectedLcat.getCatCode(), "011000")) { // 카드
			startCardWrite();
		} else {
			if(categoryHandler.isAbleToAddScat(selectedLcat.getTotalSCatCount()) ) {
				showAddScatDialog();
			} else {
				// 초과 메시지를 알리는 팝업입니다.
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
				alertDialogBuilder.setTitle("소분류 추가");
				alertDialogBuilder.setMessage("소분류는 최대 15개까지 추가할 수 있습니다.");
				alertDialogBuilder.setCancelable(false);
				alertDialogBuilder.setPositiveButton("확인", null);

				showDialogIfActive(alertDialogBuilder.create());
			}
		}
	}

	/**
	 * Opens the account form in create mode when the manager allows another account, setting the
	 * flag that makes onResume reload the accounts; otherwise it shows the limit dialog.
	 */
	private void startAccountWrite() {

		if (accountCardInfoManager.isAbleToAddNewAccount()) {
			returnFromAccountWrite = true;
			Intent intent = new Intent(context, ConfigAccountWriteActivity.class);
			intent.putExtra("writeMode", "create");
			startActivity(intent);
		} else {
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
			alertDialogBuilder.setTitle("통장(현금계좌) 추가");
			alertDialogBuilder.setMessage("통장(현금계좌)은 최대 500개까지 추가할 수 있습니다.");
			alertDialogBuilder.setCancelable(false);
			alertDialogBuilder.setPositiveButton("확인", null);

			showDialogIfActive(alertDialogBuilder.create());
		}
	}

	/**
	 * Input is capped at 15 characters by a LengthFilter plus a WhitespaceFilter, and on confirm
	 * the checks run in the order blank, longer than 10, then same name as a scat in the current
	 * grid. A valid name is stored as "<lcat name>>name" under the lcat's first three code
	 * characters, or as unclassified under "999" when the lcat is incomplete, and the lists then
	 * reload.
	 */
	private void showAddScatDialog(){

		final EditText catEdit = new EditText(context);
		catEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(15), new WhitespaceFilter() });
		catEdit.setSingleLine(true);
		catEdit.setMaxLines(1);

		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ConfigWriteFrequentlyUsedOutgoItemActivity.this);
		alertDialogBuilder.setTitle("소분류 추가");
		alertDialogBuilder.setView(catEdit);
		alertDialogBuilder.setCancelable(false);
		alertDialogBuilder.setPositiveButton("확인", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id) {
				String scatName = catEdit.getText().toString();
				boolean duplicated = false;
				// The duplicate check covers only the scats currently in the grid, compared by
				// exact name.
				for(Scat scat : scatAdapter.getScatList()) {
					if(StringUtils.equals(scat.getCatName(), scatName.toString())) {
						duplicated = true;
						break;
					}
				}
				// The positive button dismisses this dialog, so each error appears as a separate
				// dialog and the name must be entered again.
				if(StringUtils.isBlank(scatName)){
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
					alertDialogBuilder.setMessage("분류명을 입력하세요.");
					alertDialogBuilder.setCancelable(false);
					alertDialogBuilder.setPositiveButton("확인", null);
					showDialogIfActive(alertDialogBuilder.create());
				}else
				if(catEdit.length() > 10 ){
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
					alertDialogBuilder.setMessage("분류명은 10자까지\r\n입력 가능합니다.");
					alertDialogBuilder.setCancelable(false);
					alertDialogBuilder.setPositiveButton("확인", null);
					showDialogIfActive(alertDialogBuilder.create());
				}else if(duplicated){
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
					alertDialogBuilder.setMessage("이미 존재하는 분류명입니다.");
					alertDialogBuilder.setCancelable(false);
					alertDialogBuilder.setPositiveButton("확인", null);
					showDialogIfActive(alertDialogBuilder.create());
				} else {
					String lcatCode;
					String catName;
					if(selectedLcat == null || selectedLcat.getCatCode() == null || selectedLcat.getLcatName() == null){
						lcatCode = "999";
						catName = "미분류";
					}else{
						lcatCode = StringUtils.substring(selectedLcat.getCatCode(), 0, 3);
						catName = new StringBuilder(selectedLcat.getLcatName()).append(">").append(scatName).toString();
					}

					try {
						categoryHandler.addOutgoScat(lcatCode, catName);
						refreshCatList();
					} catch (WrappedException e) {
						processRemoteDataHandlingException(e);
					}
				}
			}

		});
		alertDialogBuilder.setNegativeButton("취소",null);
		AlertDialog alert = alertDialogBuilder.create();
		Window popupWindow = alert.getWindow();
		// Shows the keyboard when the dialog window opens, so the name can be typed right away.
		popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		this.showDialogIfActive(alert);
	}
}
