/*
 * Runs the screen for creating or editing one bank or cash account, and for adjusting its balance.
 * onCreate binds views, fills the two spinners from master-data cursors, reads writeMode and the
 * AccountInfo from the intent extras, and calls fillForm. From then on the single accountInfo
 * object is the shared state: focus loss, spinner selection, the date picker and the use-status
 * toggle each write into it. Save, delete and the balance popup send it to AccountCardInfoManager
 * or MbookApi and close the screen only if no WrappedException is thrown. The windowToken stored
 * by focus handling is reused to hide the keyboard in onPause and in the popup buttons.
 */
package com.nhn.android.obvarel.activities;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.InputType;
import android.view.ContextThemeWrapper;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ResourceCursorAdapter;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.nhn.android.obvarel.R;
import com.nhn.android.obvarel.handler.AccountCardInfoManager;
import com.nhn.android.obvarel.handler.MbookApi;
import com.nhn.android.obvarel.handler.MbookPreferences;
import com.nhn.android.obvarel.model.AccountInfo;
import com.nhn.android.obvarel.model.MbookItem;
import com.nhn.android.obvarel.util.AmountFormatter;
import com.nhn.android.obvarel.util.DecimalCalculator;
import com.nhn.android.obvarel.util.DateUtil;
import com.nhn.android.obvarel.view.EditNumber;

import app.databinding.AccountBalanceDialogBinding;
import app.databinding.ConfigAccountWriteBinding;

import api.exception.WrappedException;

import analytics.ObvarelTracker;

import obvarel.database.MasterDataDbHelper;

import java.util.Date;

import org.apache.commons.lang3.StringUtils;

public class ConfigAccountWriteActivity extends MBookBaseActivity
		implements View.OnClickListener, View.OnFocusChangeListener, View.OnKeyListener,
				TextView.OnEditorActionListener {

	private static final String EMPTY_TEXT2 = "";

	/**
	 * Restored as the hint whenever the account name field loses focus.
	 */
	private static final String HINT_ACCOUNT_NAME = "ex) 생활비 통장";

	/**
	 * Storage format for startYmd in accountInfo; the screen shows the same date as yyyy.MM.dd and
	 * converts between the two.
	 */
	private static final String DATE_FORMAT = "yyyyMMdd";
	private static final String COLOR_ENABLED_TEXT = "#333333";
	private static final String COLOR_HINT_TEXT = "#a5a5a5";

	/**
	 * Both cursors stay open for as long as their SimpleCursorAdapter shows them in a spinner, and
	 * onDestroy closes them.
	 */
	private Cursor assetCursor = null;
	private Cursor accountCorpCursor = null;

	private Bundle extras;

	private AccountInfo accountInfo;
	private AccountCardInfoManager accountInfoHandler;

	/**
	 * Replaced in onCreate by the intent extra; "modify" (any case) selects edit mode and any
	 * other value takes the create path.
	 */
	private String writeMode = "create";
	private InputMethodManager inputMethodManager;
	/**
	 * Token of the last window that held a focused input; later keyboard-hide calls reuse it even
	 * after that field has lost focus.
	 */
	private IBinder windowToken;

	private ConfigAccountWriteBinding activityBinding;
	/**
	 * Inflated once here; every showBalancePopup call builds a new PopupWindow around this same
	 * root view.
	 */
	private AccountBalanceDialogBinding balanceBinding;

	private View contentArea, balancePopupRoot;
	private TextView titleText, assetNameText, accountCorpNameText, startYmdText, assetStatusAmtText, balanceText;
	private EditText accountNameInput;
	private Spinner assetSpinner, accountCorpSpinner;
	private EditNumber startAmtInput, balanceAmtInput;
	private ImageButton accountNameClearButton, startAmtClearButton, useStatusButton;
	private RelativeLayout accountNameLayer, startAmtLayer, deleteItemButton;
	private PopupWindow balancePopup;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Both bindings must exist before bindViews, because the popup views are only reached
		// later through balanceBinding.
		activityBinding = ConfigAccountWriteBinding.inflate(getLayoutInflater());
		balanceBinding = AccountBalanceDialogBinding.inflate(getLayoutInflater());

		setContentView(activityBinding.getRoot());
		bindViews();

		// Spinner adapters must be set before fillForm, which selects positions in these spinners.
		loadAssetSpinner();
		loadAccountCorpSpinner();

		// init. object and variables
		this.accountInfoHandler = new AccountCardInfoManager();

		// NOTE : get writemode from previous activity
		Intent intent = getIntent();
		extras = intent.getExtras();
		// Reading extras assumes the starting intent always carries a writeMode string.
		writeMode = extras.getString("writeMode");

		this.inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		this.accountNameInput.setOnFocusChangeListener(this);
		this.accountNameInput.setOnKeyListener(this);

		this.startAmtInput.setOnFocusChangeListener(this);
		this.startAmtInput.setOnKeyListener(this);
		this.startAmtInput.setImeOptions(EditorInfo.IME_ACTION_NEXT);
		this.startAmtInput.setOnEditorActionListener(this);

		int inputType = 0;
		// The signed flag lets the start amount be negative; the decimal flag is added only when
		// the user preference allows decimals.
		if (MbookPreferences.getInstance(this.context).isDecimalEnable()) {
			inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED
					| InputType.TYPE_NUMBER_FLAG_DECIMAL;
		} else {
			inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED;
		}

		this.startAmtInput.setRawInputType(inputType);

		// In modify mode the record comes from the intent and can be deleted. In create mode the
		// defaults are today's date, the asset name shown below, and status USE, and the balance
		// row is drawn in hint colour because its popup only opens in modify mode.
		if (writeMode.equalsIgnoreCase("modify")) {
			titleText.setText("통장(현금계좌) 수정");
			accountInfo = extras.getParcelable("accountInfo");

			deleteItemButton.setVisibility(View.VISIBLE);

			balanceText.setTextColor(Color.parseColor(COLOR_ENABLED_TEXT));
		} else {
			titleText.setText("통장(현금계좌) 추가");
			accountInfo = new AccountInfo();
			accountInfo.setStartYmd(DateUtil.getToday(DATE_FORMAT));
			accountInfo.setAssetName("현금");
			accountInfo.setUseStatus("USE");

			deleteItemButton.setVisibility(View.GONE);

			balanceText.setTextColor(Color.parseColor(COLOR_HINT_TEXT));
		}

		// fillForm runs before the selection listeners below are attached, so its own setSelection
		// calls go through selectAssetInSpinner, which applies the same enable rule itself.
		fillForm(accountInfo);

		// 자산유형 스피너 세팅
		assetSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View v, int pos, long id) {
				// 선택한 자산유형 _id값에 따라 계좌기관 스피너 사용 여부가 결정됨.
				if (id < 7) {
					// Asset rows with _id below 7 keep the institution spinner active; higher ids
					// grey it out and reset it to position 0.
					accountCorpSpinner.setEnabled(true);
					accountCorpNameText.setTextColor(Color.rgb(51, 51, 51));
				} else {
					accountCorpSpinner.setEnabled(false);
					accountCorpNameText.setTextColor(Color.rgb(186, 186, 184));
					accountCorpSpinner.setSelection(0);
				}

				// loadAssetInfo already stores the name, type and group codes in accountInfo and
				// updates the label; the returned type code is set again here.
				String assetTypeCode = loadAssetInfo(id);
				// 모델객체에 자산유형 코드 세팅
				accountInfo.setAssetTypeCode(assetTypeCode);
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				// Nothing
			}
		});

		accountCorpSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
				// A row with no match yields the code "000", which is then stored as the
				// institution code.
				String accInstCode = loadAccountCorpName(id);
				// 모델객체에 계좌기관코드 세팅
				accountInfo.setAccountInstitutionCode(accInstCode);
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				// Nothing
			}
		});

		startYmdText.setOnClickListener(this);
	}

	/**
	 * Copies binding references into fields so the rest of the class does not go through
	 * activityBinding.
	 */
	private void bindViews() {
		contentArea = activityBinding.contentArea;
		titleText = activityBinding.accountTitle;

		accountNameInput = activityBinding.editAccountName;
		accountNameClearButton = activityBinding.btnAccountNameClear;
		assetNameText = activityBinding.txtAssetName;
		accountCorpNameText = activityBinding.txtAccountCorpName;
		startAmtInput = activityBinding.editAccountStartAmt;
		startAmtClearButton = activityBinding.btnAccountStartAmtClear;
		startYmdText = activityBinding.txtAccountStartYmd;
		useStatusButton = activityBinding.btnIsAccountUse;
		accountNameLayer = activityBinding.layerAccountName;
		startAmtLayer = activityBinding.layerAccountStartAmt;
		deleteItemButton = activityBinding.deleteAccountItemBtn;
		assetStatusAmtText = activityBinding.txtAssetStatusAmt;
		balanceText = activityBinding.tvBalance;
		assetSpinner = activityBinding.spinnerAsset;
		accountCorpSpinner = activityBinding.spinnerAccountCorp;
	}

	/** 자산유형 스피너 로딩 */
	private void loadAssetSpinner() {
		// The null check keeps a second call from opening another cursor while the first is still
		// bound to the spinner.
		if (this.assetCursor == null) {
			SQLiteOpenHelper dbHelper = new MasterDataDbHelper(this);
			SQLiteDatabase db = dbHelper.getReadableDatabase();

			String strSql = "select _id, asset_name, asset_type_code from tb_asset_info";
			this.assetCursor = db.rawQuery(strSql, null);

			// An empty table leaves the spinner without an adapter, so later setSelection calls
			// have nothing to select.
			if (this.assetCursor != null && this.assetCursor.getCount() > 0) {
				this.assetCursor.moveToFirst();

				// 스피너 어댑터 생성
				String[] from = { "asset_name" };
				int[] to = { android.R.id.text1 };
				// layout XML 파일의 위젯들이 템플릿에 정의해 놓은 뷰에 대응됨

				ResourceCursorAdapter adapter = new SimpleCursorAdapter(this, R.layout.spinner_item, this.assetCursor,
						from, to);

				// Specify the layout to use when the list of choices appears
				adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				// 자산유형 스피너에 어댑터 추가
				assetSpinner.setAdapter(adapter);
			}

			// Only the helper is closed here; the cursor keeps backing the adapter until
			// onDestroy.
			dbHelper.close();
		}
	}

	/** 계좌기관명 스피너 로딩 */
	private void loadAccountCorpSpinner() {
		if (this.accountCorpCursor == null) {
			SQLiteOpenHelper dbHelper = new MasterDataDbHelper(this);
			SQLiteDatabase db = dbHelper.getReadableDatabase();

			// Only institutions flagged use_yn = 'Y' are listed, so spinner positions follow this
			// filtered order, not every row of the table.
			String strSql = "select _id, account_corp_id, account_corp_name from tb_account_corp WHERE use_yn = 'Y'";
			this.accountCorpCursor = db.rawQuery(strSql, null);

			if (this.accountCorpCursor != null && this.accountCorpCursor.getCount() > 0) {
				this.accountCorpCursor.moveToFirst();

				// 스피너 어댑터 생성
				String[] from = { "account_corp_name" };
				int[] to = { android.R.id.text1 };
				// layout XML 파일의 위젯들이 템플릿에 정의해 놓은 뷰에 대응됨

				ResourceCursorAdapter adapter = new SimpleCursorAdapter(this, R.layout.spinner_item,
						this.accountCorpCursor, from, to);

				// Specify the layout to use when the list of choices appears
				adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				// 계좌기관명 스피너에 어댑터 추가
				accountCorpSpinner.setAdapter(adapter);
			}

			dbHelper.close();
		}
	}

	@Override
	protected void onDestroy() {
		// Cursors are closed before super.onDestroy, after which the spinners are no longer shown.
		assetCursor.close();
		accountCorpCursor.close();
		super.onDestroy();
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// The menu key is swallowed on this screen; all other keys go on to the normal dispatch.
		if (event.getKeyCode() == KeyEvent.KEYCODE_MENU)
			return true;
		else
			return super.dispatchKeyEvent(event);
	}

	@Override
	public void onClick(View v) {

		// Clearing focus here fires onFocusChange, which copies the field text into accountInfo
		// and hides the keyboard before the clicked action runs.
		int viewid = v.getId();

		// layer click을 제외한 다른 view click일 경우 focus를 떼어버림
		if (viewid != R.id.editAccountName && viewid != R.id.btnAccountNameClear) {
			accountNameInput.clearFocus();
		}

		if (viewid != R.id.editAccountStartAmt && viewid != R.id.btnAccountStartAmtClear) {
			startAmtInput.clearFocus();
		}

		switch (viewid) {
			case R.id.save_account:
				// The name check reads accountInfo, which is up to date because the focus clearing
				// above has already copied the field text into it.
				if (StringUtils.isBlank(accountInfo.getAccountName())) {
					AlertDialog.Builder builder = new AlertDialog.Builder(this);
					builder.setMessage("\ud1b5\uc7a5\uba85\uc744 \uc785\ub825\ud558\uc138\uc694");

					builder.setPositiveButton("\ud655\uc778", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							accountNameInput.setText(EMPTY_TEXT2);
							accountNameInput.requestFocus();

							dialog.dismiss();
						}
					});

					showDialogIfActive(builder.create());
				} else {
					// "U" updates the existing account and "C" creates one; showDeleteDialog sends
					// "D" through the same manager call.
					String accountActionCode = null;
					if (writeMode.equalsIgnoreCase("modify"))
						accountActionCode = "U";
					else
						accountActionCode = "C";

					// Name and amount are read from the inputs again so that text typed without a
					// focus change is still saved.
					accountInfo.setAccountName(this.accountNameInput.getText().toString());
					accountInfo.setStartAmt(this.startAmtInput.getDoubleValue());

					ObvarelTracker.getInstance().requestNClick("sac.save", 0, 0);

					try {
						// finish runs only after the manager call returns normally; on a
						// WrappedException the form stays open with its input kept.
						accountInfoHandler.setAccountInfo(accountActionCode, accountInfo);
						finish();
					} catch (WrappedException we) {
						processRemoteDataHandlingException(we);
					}
				}
				break;
			case R.id.btnIsAccountUse:
				// Any status other than STOP counts as in use, so one tap turns it into STOP, and
				// a second tap turns it back into USE.
				if (accountInfo.getUseStatus().equalsIgnoreCase("STOP")) { // 거래중지 -> 사용가능
					useStatusButton.setBackgroundResource(R.drawable.checkbox_on);
					accountInfo.setUseStatus("USE");
				} else { // 사용가능 -> 거래중지
					useStatusButton.setBackgroundResource(R.drawable.checkbox_off);
					accountInfo.setUseStatus("STOP");
				}

				break;
			case R.id.btnAccountNameClear:
				accountNameInput.setText(EMPTY_TEXT2);
				break;
			case R.id.btnAccountStartAmtClear:
				startAmtInput.setText(EMPTY_TEXT2);
				break;
			case R.id.btnAccountStartYmd:
				showDatePicker();
				break;
			case R.id.txtAccountStartYmd:
				showDatePicker();
				break;
			case R.id.delete_account:
				showDeleteDialog();
				break;
			case R.id.go_monthly_smry_page:
				ObvarelTracker.getInstance().requestNClick("sac.home", 0, 0);
				goHomeActivity();
				break;
			case R.id.rl_balance:
				// The balance row does nothing in create mode, because a new account has no stored
				// asset amount to adjust.
				if (writeMode.equalsIgnoreCase("modify")) {
					ObvarelTracker.getInstance().requestNClick("sac.moneyedit", 0, 0);
					showBalancePopup();
				}
				break;
			default:
				break;
		}
	}

	/**
	 * The picker reports a zero-based month, and the deprecated Date constructor takes the year
	 * minus 1900, so a picker year Y becomes Y - 1900 here.
	 */
	private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			// The label is written first in yyyy.MM.dd, and getPureYmd then turns that label text
			// back into the stored date value.
			Date date = new Date(year - 1900, monthOfYear, dayOfMonth);
			startYmdText.setText(DateUtil.dateToString(date, "yyyy.MM.dd"));
			// 모델 객체에 셋팅
			accountInfo.setStartYmd(DateUtil.getPureYmd(startYmdText.getText().toString()));
		}
	};

	private void showDatePicker() {
		// Parses the stored yyyyMMdd value so the picker opens on the current start date;
		// getYear() + 1900 undoes the Date year offset.
		Date date = DateUtil.stringToDate(accountInfo.getStartYmd(), DATE_FORMAT);
		// From Android N onward the dialog is wrapped in the device-default light dialog theme;
		// older versions use the activity context unchanged.
		Context context = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) ? new ContextThemeWrapper(
				(Context) ConfigAccountWriteActivity.this,
				android.R.style.Theme_DeviceDefault_Light_Dialog) : (Context) ConfigAccountWriteActivity.this;

		DatePickerDialog dlg = new DatePickerDialog(context, dateSetListener, date.getYear() + 1900, date.getMonth(),
				date.getDate());

		dlg.getWindow().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
		showDialogIfActive(dlg);
	}

	/**
	 * Looks up one tb_account_corp row by spinner row id. It updates the institution label and
	 * returns that row's account_corp_id, falling back to "000" when the id matches no row.
	 */
	private String loadAccountCorpName(long rowId) {
		String sql = "select account_corp_id, account_corp_name from tb_account_corp where _id = " + rowId;

		SQLiteOpenHelper dbHelper = new MasterDataDbHelper(this);
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery(sql, null);

		// Stays in place when the id matches no row, and in that case the label text is left as it
		// was.
		String accInstCode = "000"; // 기본값. 해당사항 없음
		if (cursor != null && cursor.getCount() > 0) {
			cursor.moveToFirst();

			accInstCode = cursor.getString(0); // account_corp_id
			accountCorpNameText.setText(cursor.getString(1));
		}

		cursor.close();
		dbHelper.close();
		return accInstCode;
	}

	/**
	 * Looks up one tb_asset_info row by spinner row id and copies its asset name, type code and
	 * group code into both the label and accountInfo. It returns the type code, or "empty" when no
	 * row matches, in which case accountInfo is left unchanged.
	 */
	private String loadAssetInfo(long rowId) {
		String sql = "select asset_name, asset_type_code, asset_group_code from tb_asset_info where _id = " + rowId;

		SQLiteOpenHelper dbHelper = new MasterDataDbHelper(this);
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery(sql, null);

		String assetTypeCode = "empty";
		// 기본값. 해당사항 없음
		if (cursor != null && cursor.getCount() > 0) {
			cursor.moveToFirst();

			assetNameText.setText(cursor.getString(0)); // 자산명 - tb_asset_info.asset_name
			accountInfo.setAssetName(cursor.getString(0));
			assetTypeCode = cursor.getString(1); // 자산유형코드 - tb_asset_info.asset_type_code
			accountInfo.setAssetTypeCode(cursor.getString(1));
			// The group code stored here is what the balance popup later checks to decide whether
			// to flip the sign.
			accountInfo.setAssetGroupCode(cursor.getString(2));
		}

		cursor.close();
		dbHelper.close();
		return assetTypeCode;
	}

	// 자산유형 스피너 선택
	private void selectAssetInSpinner(String typeCode) {
		// Despite the parameter name, the lookup matches asset_name; fillForm passes
		// accountInfo.getAssetName().
		String sql = "select * from tb_asset_info where asset_name = ?";

		SQLiteOpenHelper dbHelper = new MasterDataDbHelper(this);
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery(sql, new String[] { String.valueOf(typeCode) });

		if (cursor != null && cursor.getCount() > 0) {
			cursor.moveToFirst();

			// The first column of the matched row is used directly as the spinner position, and
			// the same value decides the institution enable rule below.
			int rowIdx = cursor.getInt(0);
			assetSpinner.setSelection(rowIdx);

			// Mirrors the rule in the asset spinner listener: values below 7 enable the
			// institution spinner, while others disable it and reset it to position 0.
			if (rowIdx < 7) {
				accountCorpSpinner.setEnabled(true);
				accountCorpNameText.setTextColor(Color.rgb(51, 51, 51));
			} else {
				accountCorpSpinner.setEnabled(false);
				accountCorpNameText.setTextColor(Color.rgb(186, 186, 184));
				accountCorpSpinner.setSelection(0);
			}
		}

		cursor.close();
		dbHelper.close();
	}

	// 계좌기관명 스피너 선택
	private void selectAccountCorpInSpinner(String accountCorpName) {
		// Matches the given value against account_corp_id and uses the returned _id directly as
		// the spinner position; with no match the selection is left alone.
		String sql = "select _id from tb_account_corp where account_corp_id = ?";

		SQLiteOpenHelper dbHelper = new MasterDataDbHelper(this);
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery(sql, new String[] { String.valueOf(accountCorpName) });

		if (cursor != null && cursor.getCount() > 0) {
			cursor.moveToFirst();
			accountCorpSpinner.setSelection(cursor.getInt(0));
		}

		cursor.close();
		dbHelper.close();
	}

	/**
	 * Copies every field of the record into the views. Amounts are formatted with or without
	 * decimals according to the same preference that set the input type.
	 */
	private void fillForm(AccountInfo accountInfo) {
		this.accountNameInput.setText(accountInfo.getAccountName()); // 통장명 accountNameInput
		selectAssetInSpinner(accountInfo.getAssetName()); // 자산유형 selectAssetInSpinner
		selectAccountCorpInSpinner(accountInfo.getAccountInstitutionCode()); // 계좌기관명 selectAccountCorpInSpinner
		startAmtInput.setText(String.valueOf(AmountFormatter.convertDoubleAmtToStr(
				MbookPreferences.getInstance(context).isDecimalEnable(), accountInfo.getStartAmt())));

		// The stored yyyyMMdd value is shown as yyyy.MM.dd; onDateSet later converts the label
		// back.
		startYmdText.setText(
				DateUtil.convertDateFormat(accountInfo.getStartYmd(), DATE_FORMAT, "yyyy.MM.dd"));

		// Only the exact status USE (any case) shows the checked box; every other value shows it
		// unchecked.
		if (accountInfo.getUseStatus().equalsIgnoreCase("USE"))
			useStatusButton.setBackgroundResource(R.drawable.checkbox_on);
		else
			useStatusButton.setBackgroundResource(R.drawable.checkbox_off);

		// This is the current balance that the popup subtracts from when it saves an adjustment.
		assetStatusAmtText.setText(AmountFormatter.convertDoubleAmtToStr(
				MbookPreferences.getInstance(context).isDecimalEnable(), accountInfo.getAssetStatusAmt()));
	}

	/**
	 * Opens a full-screen popup for entering a new balance. Saving records the difference from the
	 * current balance as a dated adjustment entry through MbookApi instead of editing the account
	 * itself.
	 */
	private void showBalancePopup() {
		balancePopupRoot = balanceBinding.getRoot();

		Display display = ((WindowManager) this.getSystemService(WINDOW_SERVICE)).getDefaultDisplay();

		int dispWidth = display.getWidth();
		int dispHeight = display.getHeight();
		// The popup is focusable, so its EditText can take keyboard input, and it covers the whole
		// default display.
		balancePopup = new PopupWindow(balancePopupRoot, dispWidth, dispHeight, true);

		balanceAmtInput = balanceBinding.enBalanceAmt;
		balanceAmtInput.setOnFocusChangeListener(this);

		// Returning true consumes the long press, so no text-selection menu appears on the amount
		// field.
		balanceAmtInput.setOnLongClickListener(new View.OnLongClickListener() {
			public boolean onLongClick(View view) {
				return true;
			} // disable long press on text
		});

		balanceBinding.bCancelBalance.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				inputMethodManager.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);
				inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
				balancePopup.dismiss();
			}
		});

		balanceBinding.bSaveBalance.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// A blank amount shows an alert, but the popup is still closed by the lines after
				// this if/else.
				if (StringUtils.isBlank(balanceAmtInput.getText().toString())) {
					AlertDialog.Builder builder = new AlertDialog.Builder(context);
					builder.setMessage("\uae08\uc561\ub97c \uc785\ub825\ud558\uc138\uc694");
					builder.setCancelable(false);

					builder.setPositiveButton("\ud655\uc778", null);
					showDialogIfActive(builder.create());
				} else {
					// 입력한 잔액과 현재 잔액의 차이
					double amt = DecimalCalculator.subtractDoubleValues(
							new Double[] { balanceAmtInput.getDoubleValue(), accountInfo.getAssetStatusAmt() });

					// 자산그룹이 AGC04, AGC05 이면 부호를 반대로 저장
					if (accountInfo.getAssetGroupCode().equalsIgnoreCase("AGC04")
							|| accountInfo.getAssetGroupCode().equalsIgnoreCase("AGC05"))
						amt = -1.0 * (amt);

					// Builds the adjustment entry for today under category code 103004, tied to
					// this account number, with no tags.
					MbookItem easyMbookItem = new MbookItem();

					easyMbookItem.setItemYmd(DateUtil.getToday(DATE_FORMAT));
					easyMbookItem.setUseDesc(accountInfo.getAccountName() + " 잔액조정");
					easyMbookItem.setCatCode("103004");
					easyMbookItem.setAmt(amt);
					easyMbookItem.setAccountNo(accountInfo.getMyAccountNo());
					easyMbookItem.setTagNames("");

					try {
						// finish runs only if the entry is added; on failure the error handler
						// runs and the popup is still closed below.
						MbookApi.addIncomeItem(easyMbookItem, false);
						finish();
					} catch (WrappedException we) {
						processRemoteDataHandlingException(we);
					}
				}

				inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
				balancePopup.dismiss();
			}
		});

		// Centred on screen; because the popup matches the display size, the offsets have no
		// visible effect.
		balancePopup.showAtLocation(balancePopupRoot, Gravity.CENTER, 0, 0);
	}

	/**
	 * Shared by both form fields. On focus it whitens the row, shows the clear button and forces
	 * the keyboard open; on focus loss it reverses all three. It records the field's window token
	 * in every call.
	 */
	private void toggleFieldFocus(View bgLayer, ImageView clearButton, EditText editText, boolean hasFocus) {
		windowToken = editText.getWindowToken();
		if (hasFocus) { // keyboard visible
			// control the layer's background color
			bgLayer.setBackgroundColor(Color.WHITE);
			clearButton.setVisibility(View.VISIBLE); // 항목 입력 삭제 버튼
			inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
		} else { // keyboard invisible
			// control the layer's background color
			bgLayer.setBackgroundColor(Color.TRANSPARENT);
			clearButton.setVisibility(View.INVISIBLE); // 항목 입력 삭제 버튼
			inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
		}
	}

	/**
	 * Only "D" and the current accountInfo go to the manager, and only after the confirm button is
	 * pressed; cancel just closes the dialog.
	 */
	private void showDeleteDialog() {
		ObvarelTracker.getInstance().requestNClick("sac.delete", 0, 0);

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("\ud1b5\uc7a5(\ud604\uae08\uacc4\uc88c) \uc0ad\uc81c");
		builder.setMessage("\ud1b5\uc7a5\uc744 \uc0ad\uc81c\ud558\uba74 \uc774 \ud1b5\uc7a5\uacfc \uc5f0\uad00\ub41c \uacfc\uac70\ub0b4\uc5ed\uc758 \ud1b5\uc7a5\uc120\ud0dd\uc774 \ubaa8\ub450 \ubbf8\ubd84\ub958\ub85c \ubcc0\uacbd\ub418\uc5b4 \ub2e4\ub978 \ud1b5\uc7a5\uc758 \uc794\uc561\uae4c\uc9c0 \ubaa8\ub450 \ud2c0\uc5b4\uc9c8 \uc218 \uc788\uc2b5\ub2c8\ub2e4.\r\n\uc0ac\uc6a9\ud558\uc9c0 \uc54a\ub294 \ud1b5\uc7a5\uc740 '\uc0ac\uc6a9\uc911' \uccb4\ud06c\ub97c \ud574\uc81c\ud574\uc8fc\uc138\uc694.\r\n\r\n\uadf8\ub798\ub3c4 \uc0ad\uc81c\ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c?");
		builder.setCancelable(false);

		builder.setPositiveButton("\ud655\uc778", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// 계정 삭제
				try {
					accountInfoHandler.setAccountInfo("D", accountInfo);
					finish();
				} catch (WrappedException we) {
					processRemoteDataHandlingException(we);
				}
			}
		});
		builder.setNegativeButton("\ucde8\uc18c", null);

		showDialogIfActive(builder.create());
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		switch (v.getId()) {
			case R.id.editAccountName:
				toggleFieldFocus(accountNameLayer, accountNameClearButton, accountNameInput, hasFocus);
				// Losing focus is the point where typed name text is copied into accountInfo.
				if (!hasFocus) {
					accountNameInput.setHint(HINT_ACCOUNT_NAME);
					accountInfo.setAccountName(accountNameInput.getText().toString());
				}
				break;
			case R.id.editAccountStartAmt:
				toggleFieldFocus(startAmtLayer, startAmtClearButton, startAmtInput, hasFocus);
				if (hasFocus) {
					// A zero amount is cleared when the field gains focus, so typing does not
					// start after a leading 0.
					if (startAmtInput.getDoubleValue() == 0)
						startAmtInput.setText(EMPTY_TEXT2);
				} else {
					accountInfo.setStartAmt(startAmtInput.getDoubleValue());
				}
				break;
			// The popup amount field only opens the keyboard; its value is read when save is
			// pressed, not on focus changes.
			case R.id.en_balance_amt:
				if (hasFocus) {
					windowToken = v.getWindowToken();
					inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
					inputMethodManager.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
				}
				break;
			default:
				break;
		}
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {

		// key release is consumed; only ACTION_DOWN is handled below
		if (event.getAction() == KeyEvent.ACTION_UP) {
			return true; // consumed
		}

		// Enter moves focus from the name to the amount, then to the content area, which ends
		// editing through onFocusChange.
		if (keyCode == KeyEvent.KEYCODE_ENTER) {
			switch (v.getId()) {
				case R.id.editAccountName:
					startAmtInput.requestFocus();
					return true;
				case R.id.editAccountStartAmt:
					contentArea.requestFocus();
					return true;
			}
		}
		// Back only clears the focused field, which saves it and hides the keyboard; consuming the
		// key keeps the activity from closing on that press.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			switch (v.getId()) {
				case R.id.editAccountName:
					accountNameInput.clearFocus();
					return true;
				case R.id.editAccountStartAmt:
					startAmtInput.clearFocus();
					return true;
			}
		}

		return false;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// The NEXT action on the amount field ends editing the same way Enter does; returning
		// false for the name field leaves the default handling in place.
		if (actionId == EditorInfo.IME_ACTION_NEXT) {
			switch (v.getId()) {
				case R.id.editAccountName:
					return false;
				case R.id.editAccountStartAmt:
					contentArea.requestFocus();
					return true;
			}
		}
		return false; // consume only when intends
	}

	/** 화면에서 벗어난 경우 기본적으로 키보드 감추기 */
	@Override
	public void onPause() {
		// Hides the keyboard with the last stored token, so a keyboard opened for any field does
		// not stay up after the screen is left.
		super.onPause();
		// 키보드 감추기
		inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
	}
}
