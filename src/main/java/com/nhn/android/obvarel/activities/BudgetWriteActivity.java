/*
 * Provides a screen for editing one month's budget by category. Each category, plus the budget
 * total, is mapped to a view holder taken from the layout binding. changeMonth updates the month
 * labels, loads that month's amounts through MbookApi, shows or hides rows by the stored
 * preferences and fills the fields; copying the previous month reuses the same fill path. Saving
 * goes through validateBudget, which saves at once, asks for confirmation, or shows a message and
 * focuses the total; after a successful save it opens BudgetReflectActivity for the same month and
 * finishes. initViewHolders must run before any of this, because every path looks up viewHolders.
 */
package com.nhn.android.obvarel.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.databinding.BudgetWriteBinding;
import com.nhn.android.obvarel.contants.BudgetCatInfo;
import analytics.ObvarelTracker;
import api.exception.WrappedException;

import com.nhn.android.obvarel.R;
import com.nhn.android.obvarel.adapter.viewholder.BudgetEditViewHolder;
import com.nhn.android.obvarel.handler.MbookApi;
import com.nhn.android.obvarel.handler.MbookPreferences;
import com.nhn.android.obvarel.model.CatBudget;
import com.nhn.android.obvarel.util.AmountFormatter;
import com.nhn.android.obvarel.util.DecimalCalculator;
import com.nhn.android.obvarel.util.DateUtil;
import com.nhn.android.obvarel.view.EditNumber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

/**
 * The activity is its own click, focus, key and editor-action listener, and every handler
 * dispatches on the view id. initViewHolders registers this instance on each amount field, each
 * clear button and the save button.
 */
public class BudgetWriteActivity extends MBookBaseActivity implements View.OnClickListener, View.OnFocusChangeListener, View.OnKeyListener, TextView.OnEditorActionListener {

	/**
	 * Selected month as a yyyyMM key, matching MONTH_FORMAT. It starts from the "selectYm" intent
	 * extra. When it is empty, updateMonthLabels fills it from today's date and the month start
	 * day.
	 */
	String selectYm = "";
	Bundle extras;
	/**
	 * Read-only line showing the sum of the visible category fields. It is recomputed after a load
	 * and on every focus change, Next action or Enter key.
	 */
	private EditNumber budgetSumView;

    /**
     * These three preference flags are read once in onCreate and stay fixed for the activity's
     * life. Visibility, summing, focus order and saving all read them.
     */
    private boolean decimalEnabled;
	private boolean accountEnabled;
	private boolean includeCardPayment;
    private View saveButton;
	/**
	 * Window token of the field whose focus changed most recently. onPause uses it to hide the
	 * keyboard.
	 */
	private IBinder windowToken;
	private InputMethodManager inputMethodManager;
	/**
	 * saveBudget sets this flag, and the caller reads it straight afterwards. A failed save is
	 * absorbed by the exception handler, so the flag is the only sign of success.
	 */
	private boolean budgetSaved;

	private TextView selectYmText;
	private TextView selectPeriodText;
	private BudgetWriteBinding binding;

	/**
	 * Map from category to its row holder. It includes CAT_TOTAL_BUDGET, which summing skips. It
	 * has no CAT_UNCLASSIFIED entry. Being a HashMap, its iteration order is not the on-screen
	 * order.
	 */
	Map<BudgetCatInfo, BudgetEditViewHolder> viewHolders;

	private static final String MONTH_FORMAT = "yyyyMM";
	private static final String DAY_FORMAT = "yyyyMMdd";
	private static final String YEAR_MONTH_FORMAT = "yyyy.MM";
	private static final String MONTH_DAY_FORMAT = "MM.dd";
	private static final String EMPTY = "";
	/**
	 * Dialog texts, used by copyPreviousMonthBudget, validateBudget and the two dialog helpers.
	 */
	private static final String NO_PREVIOUS_BUDGET_MESSAGE = "복사할 전월 예산이 없습니다";
	private static final String ENTER_TOTAL_BUDGET_MESSAGE = "예산 총액을 입력하세요";
	private static final String CATEGORY_EXCEEDS_TOTAL_MESSAGE = "분류별 합계가 예산 총액을 초과하였습니다. 예산을 조정해주세요.";
	private static final String CONFIRM_MISMATCH_MESSAGE = "예산 총액과 분류별 예산합계가 일치하지 않습니다. 이대로 저장하시겠습니까?";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = BudgetWriteBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		// The preferences are read before initViewHolders because it configures every field's
		// decimal input from decimalEnabled.
		decimalEnabled = MbookPreferences.getInstance(this).isDecimalEnable();
		accountEnabled = MbookPreferences.getInstance(this).isAccountEnable();
		includeCardPayment = MbookPreferences.getInstance(this).isIncludeCardPayment();
		extras = getIntent().getExtras();
		if (extras != null) {
			selectYm = extras.getString("selectYm");
		}

		// 상단 년월
		selectYmText = binding.txtSelectYm;
		// 상단 시작일자부터 종료일자
		selectPeriodText = binding.txtSelectPeriod;
        // The input method manager is obtained before the first load, since focus changes during
        // setup call setFocusState, which uses it.
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// 입력창 초기화
        initViewHolders();
		//월 변경
        changeMonth(0);
	}


	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.go_home_btn:
				ObvarelTracker.getInstance().requestNClick("buw.hom", 0, 0);
				goHomeActivity();
				break;
			case R.id.save_budget:
				ObvarelTracker.getInstance().requestNClick("buw.save", 0, 0);
				// When validation opens the mismatch confirmation it returns false, and the save
				// then happens from that dialog's OK button instead of here.
				if (validateBudget()) {
					saveBudget();
					// budgetSaved stays false when the API call failed. The screen then stays open
					// with the entered values.
					if (budgetSaved) {
                        openBudgetReflect();
						finish();
					}
				}

				break;
			case R.id.prevBtn :
				ObvarelTracker.getInstance().requestNClick("buw.prev", 0, 0);
				changeMonth(-1);
				break;
			case R.id.nextBtn :
				ObvarelTracker.getInstance().requestNClick("buw.next", 0, 0);
				changeMonth(1);
				break;
			case R.id.btn_preMonthCopy :
				ObvarelTracker.getInstance().requestNClick("buw.pre", 0, 0);
				// Only the field values come from the previous month; selectYm is unchanged, so a
				// later save still targets the selected month.
				copyPreviousMonthBudget(DateUtil.addMonth(selectYm, -1));

				break;
            // Opens the reflect screen for the current month without saving anything.
            case R.id.btnBudgetReflect:
                ObvarelTracker.getInstance().requestNClick("buw.ref", 0, 0);
                openBudgetReflect();
                finish();
                break;
            case R.id.clear_budget_total_amt:
                // Clearing leaves the total field empty, not zero. hasTotalBudgetInput then fails
                // and save is blocked with ENTER_TOTAL_BUDGET_MESSAGE. The sum line is not
                // refreshed until the next focus, Next or Enter event.
                viewHolders.get(BudgetCatInfo.CAT_TOTAL_BUDGET).getEditNumBudgetAmt().setText(EMPTY);
                break;
            case R.id.clear_budget_lcat001:
                viewHolders.get(BudgetCatInfo.CAT_FOOD).getEditNumBudgetAmt().setText("");
                break;
            case R.id.clear_budget_lcat002:
                viewHolders.get(BudgetCatInfo.CAT_HOUSE_COMMUNICATION).getEditNumBudgetAmt().setText("");
                break;
            case R.id.clear_budget_lcat003:
                viewHolders.get(BudgetCatInfo.CAT_HOUSEHOLD_ITEMS).getEditNumBudgetAmt().setText("");
                break;
            case R.id.clear_budget_lcat004:
                viewHolders.get(BudgetCatInfo.CAT_CLOTHES_BEAUTY).getEditNumBudgetAmt().setText("");
                break;
            case R.id.clear_budget_lcat005:
                viewHolders.get(BudgetCatInfo.CAT_HEALTH_CULTURE).getEditNumBudgetAmt().setText("");
                break;
            case R.id.clear_budget_lcat006:
                viewHolders.get(BudgetCatInfo.CAT_EDUCATION_CHILDCARE).getEditNumBudgetAmt().setText("");
                break;
            case R.id.clear_budget_lcat007:
                viewHolders.get(BudgetCatInfo.CAT_TRANSPORTATION_VEHICLE).getEditNumBudgetAmt().setText("");
                break;
            case R.id.clear_budget_lcat008:
                viewHolders.get(BudgetCatInfo.CAT_EVENT_MEMBERFEE).getEditNumBudgetAmt().setText("");
                break;
            case R.id.clear_budget_lcat009:
                viewHolders.get(BudgetCatInfo.CAT_TAX_INTEREST).getEditNumBudgetAmt().setText("");
                break;
            case R.id.clear_budget_lcat010:
                viewHolders.get(BudgetCatInfo.CAT_ALLOWANCE_ETC).getEditNumBudgetAmt().setText("");
                break;
            case R.id.clear_budget_lcat011:
                viewHolders.get(BudgetCatInfo.CAT_CARD_PAYMENT).getEditNumBudgetAmt().setText("");
                break;
            case R.id.clear_budget_lcat012:
                viewHolders.get(BudgetCatInfo.CAT_DEPOSIT_INSURANCE).getEditNumBudgetAmt().setText("");
                break;
            case R.id.clear_budget_lcat013:
                viewHolders.get(BudgetCatInfo.CAT_TRANSFER).getEditNumBudgetAmt().setText("");
                break;
		}
	}

	/**
	 * Writes the amount formatted by the decimal preference. Like clearAllAmounts, it empties the
	 * field before setting the new text.
	 */
	private void setBudgetAmount(BudgetCatInfo catInfo, double categoryBudgetAmount) {
		viewHolders.get(catInfo).getEditNumBudgetAmt().setText(EMPTY);
		viewHolders.get(catInfo).getEditNumBudgetAmt().setText(formatAmount(categoryBudgetAmount));
	}

	/*
	 * 결제후통장 통장예산값 활성화비활성화에 따른 UI적용
	 */
	private void updateRowVisibility(){
		// Exactly one of the transfer and deposit/insurance rows is shown, chosen by
		// accountEnabled. This must stay in step with isCategoryVisible, which applies the same
		// rules to summing and loading.
		if(accountEnabled) {
			viewHolders.get(BudgetCatInfo.CAT_TRANSFER).getRow().setVisibility(View.VISIBLE);
			viewHolders.get(BudgetCatInfo.CAT_DEPOSIT_INSURANCE).getRow().setVisibility(View.GONE);
		} else {
			viewHolders.get(BudgetCatInfo.CAT_TRANSFER).getRow().setVisibility(View.GONE);
			viewHolders.get(BudgetCatInfo.CAT_DEPOSIT_INSURANCE).getRow().setVisibility(View.VISIBLE);
		}
		if(includeCardPayment){
			viewHolders.get(BudgetCatInfo.CAT_CARD_PAYMENT).getRow().setVisibility(View.VISIBLE);
		} else {
			viewHolders.get(BudgetCatInfo.CAT_CARD_PAYMENT).getRow().setVisibility(View.GONE);
		}
	}

	/**
	 * 분류 합계가 예산 총액을 초과하였습니다. 예산을 조정해주세요.
	 * 예산 총액을 입력하세요.
	 *
	 * @param message
	 */
	private void showMessageAndFocusTotal(String message) {
		// The dialog cannot be cancelled, so only OK closes it. OK returns focus to the total
		// field so the user can correct it.
		AlertDialog.Builder dialog = new AlertDialog.Builder(context);
		final EditNumber budgetTotalInput = viewHolders.get(BudgetCatInfo.CAT_TOTAL_BUDGET).getEditNumBudgetAmt();
		dialog.setMessage(message);
		dialog.setCancelable(false);
		dialog.setPositiveButton("확인", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				budgetTotalInput.requestFocus();
			}
		});
		showDialogIfActive(dialog.create());
	}

	/**
	 * 예산 총액과 분류별 예산합계가 일치하지 않습니다. 이대로 저장하시겠습니까?
	 * @param message
	 */
	private void showConfirmDialog(String message) {
		// OK saves the amounts as they stand despite the mismatch, then follows the same success
		// path as the save button. Cancel returns focus to the total field without saving.
		AlertDialog.Builder dialog = new AlertDialog.Builder(context);
		final EditNumber budgetTotalInput = viewHolders.get(BudgetCatInfo.CAT_TOTAL_BUDGET).getEditNumBudgetAmt();
		dialog.setMessage(message);
		dialog.setCancelable(false);
		dialog.setPositiveButton("확인", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				saveBudget();
				if (budgetSaved) {
                    openBudgetReflect();
					finish();
				}
			}
		});
		dialog.setNegativeButton("취소", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				budgetTotalInput.requestFocus();
			}
		});
		showDialogIfActive(dialog.create());
	}

	private void applyMonthlyBudget(List<CatBudget> lists) {

		// 전체항목 0값으로 초기화
		clearAllAmounts();

		// Null entries in the list are skipped.
		for (CatBudget catBudget : lists) {
			if (catBudget == null) {
				continue;
			}

			BudgetCatInfo catInfo = BudgetCatInfo.getCatInfoByCode(catBudget.getCatCode());
			double categoryBudgetAmount = catBudget.getCatBudgetAmt();
			// 계좌사용여부에 따른 계좌예산값의 셋팅

			if (isCategoryVisible(catInfo)){
				setBudgetAmount(catInfo, categoryBudgetAmount);
			}
		}

		// The sum is taken after the loop so that it reflects only the visible amounts just
		// written.
		double sumBudgetAmount = sumCategoryBudgets();
		String sumBudgetAmountStr = formatAmount(sumBudgetAmount);
		budgetSumView.setText(sumBudgetAmountStr);

		// 예산 총액이 0일 경우, 분류별 금액의 합계를 예산총액에 채워줌
		if (viewHolders.get(BudgetCatInfo.CAT_TOTAL_BUDGET).getEditNumBudgetAmt().getDoubleValue() == 0) {
			setBudgetAmount(BudgetCatInfo.CAT_TOTAL_BUDGET, sumBudgetAmount);
		}
	}

	// 선택 년월과 해당 기간 표시
	private void updateMonthLabels() {
		// An empty selectYm falls back to the month that contains today, as counted from the
		// configured month start day.
		if (selectYm.equalsIgnoreCase(EMPTY)) {
			//아무값이 없을 경우에는 시작일에 따른 해당월의 년월을 셋팅
			String thisYmd = DateUtil.currentDateFormat(DAY_FORMAT);
			int monthStartDay = MbookPreferences.getInstance(BudgetWriteActivity.this).getMonthStartDay();
			selectYm = DateUtil.getThisYm(thisYmd, monthStartDay);
		}

		// The yyyyMM key is shown in yyyy.MM form.
		selectYmText.setText(DateUtil.convertDateFormat(selectYm, MONTH_FORMAT, YEAR_MONTH_FORMAT));
		//현재년월의 설정된 시작일부터 종료일 구하기
		List<String> dateList = DateUtil.getRangeOfMonthByMonthStartDay(MbookPreferences.getInstance(BudgetWriteActivity.this).getMonthStartDay(), selectYm);

		//시작일자부터 종료일자
		String fromDate = DateUtil.convertDateFormat(dateList.get(0), DAY_FORMAT, MONTH_DAY_FORMAT);
		String toDate = DateUtil.convertDateFormat(dateList.get(1), DAY_FORMAT, MONTH_DAY_FORMAT);

		selectPeriodText.setText(fromDate + " ~ " + toDate);
	}

	private void copyPreviousMonthBudget(String preSelectYm) {

		// A null list means the API call failed and processRemoteDataHandlingException has already
		// run, so neither branch acts. An empty list means the previous month has no budget.
		List<CatBudget> preList = loadMonthlyBudget(preSelectYm);
		if (preList != null && preList.size() == 0) {
			AlertDialog.Builder dialog = new AlertDialog.Builder(context);
			dialog.setMessage(NO_PREVIOUS_BUDGET_MESSAGE);
			dialog.setCancelable(false);
			// A null listener means OK just closes the dialog.
			dialog.setPositiveButton("확인", null);
			showDialogIfActive(dialog.create());
		} else if (preList != null && preList.size() > 0) {

			// Rows are shown or hidden before filling, in the same order as changeMonth, because
			// applyMonthlyBudget writes only visible categories. Nothing is saved until the user
			// presses save.
			updateRowVisibility();
			applyMonthlyBudget(preList);
		}
	}

	/**
	 * selectedImg receives the row's clear button from onFocusChange. The clear button is
	 * therefore visible only while its field has focus.
	 */
	private void setFocusState(BudgetCatInfo category, View row, final ImageView selectedImg, EditText textBudgetAmt, boolean gainedFocus) {
		// 입력 포커스를 가진 에디트 박스의 색 변경
		windowToken = textBudgetAmt.getWindowToken();

		if (gainedFocus) {

			// 포커스를 받았을때

			if (category == BudgetCatInfo.CAT_TOTAL_BUDGET) {
				// The total row uses selected and normal drawables; category rows switch between a
				// white and a transparent background.
				row.setBackgroundResource(R.drawable.inputbox_select);
			} else {
				row.setBackgroundColor(Color.WHITE);
			}

			selectedImg.setVisibility(View.VISIBLE);

			inputMethodManager.showSoftInput(textBudgetAmt, InputMethodManager.SHOW_FORCED);

		} else {

			if (category == BudgetCatInfo.CAT_TOTAL_BUDGET) {
				row.setBackgroundResource(R.drawable.inputbox_nomal);
			} else {
				row.setBackgroundColor(Color.TRANSPARENT);
			}

			selectedImg.setVisibility(View.INVISIBLE);

			inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
		}
	}
	/**
	 * Adds the visible category fields and skips the total and any category hidden by
	 * isCategoryVisible. For example, with decimals enabled, food 1000.5 and transport 200 give
	 * 1200.5.
	 */
	private double sumCategoryBudgets() {
		Set<BudgetCatInfo> categories = viewHolders.keySet();
		List<Double> sumBudgetAmountList = new ArrayList<>();
		for (BudgetCatInfo categoryInfo : categories) {
			if (categoryInfo != BudgetCatInfo.CAT_TOTAL_BUDGET) {
				// 계좌/카드 사용여부에 따른 항목 체크
				if (isCategoryVisible(categoryInfo)) {
					double bldgetAmount = viewHolders.get(categoryInfo).getEditNumBudgetAmt().getDoubleValue();
					sumBudgetAmountList.add(bldgetAmount);
				}
			}
		}
		return DecimalCalculator.addDoubleValueList(sumBudgetAmountList);
	}

	private BudgetEditViewHolder createViewHolder(EditNumber EditNumBudgetAmt, ImageView btnClear, RelativeLayout row) {
		// IME_ACTION_NEXT makes the keyboard action key call onEditorAction, which applies this
		// screen's own focus order.
		EditNumBudgetAmt.setImeOptions(EditorInfo.IME_ACTION_NEXT);
		return new BudgetEditViewHolder(EditNumBudgetAmt, btnClear, row);
	}

	/**
	 * Returns null when the API throws, after base-class handling. Callers treat null as failure
	 * and an empty list as no data.
	 */
	private List<CatBudget> loadMonthlyBudget(String pSelectYm) {
		List<CatBudget> lists = null;
		try {
			lists = MbookApi.getMonthlyBudget(pSelectYm);
		} catch (WrappedException e) {
			processRemoteDataHandlingException(e);
		}
		return lists;
	}

	private String formatAmount(double doubleAmt) {
		return AmountFormatter.convertDoubleAmtToStr(decimalEnabled, doubleAmt);
	}

	/**
	 * The selected month is passed along so the reflect screen shows the same month. Every caller
	 * finishes this activity right after.
	 */
	private void openBudgetReflect() {
        Intent intent = new Intent(BudgetWriteActivity.this, BudgetReflectActivity.class);
        intent.putExtra("selectYm", selectYm);
        startActivity(intent);
	}

	private void clearAllAmounts() {
		for(BudgetCatInfo category : viewHolders.keySet()) {
			viewHolders.get(category).getEditNumBudgetAmt().setText(EMPTY);
			// The fields hold formatted zero text, not empty text. After any load,
			// hasTotalBudgetInput is therefore true and a zero total reaches validateBudget's
			// fill-from-sum branch.
			viewHolders.get(category).getEditNumBudgetAmt().setText(formatAmount(0));
		}
	}

	/**
	 * Checks run in order: an empty total shows a message; a zero total is replaced by the
	 * category sum and the save proceeds; a total below the sum shows a message; a total above the
	 * sum opens the confirmation; equal values pass. For example, a total of 500000 against a sum
	 * of 450000 opens the confirmation and returns false. Amounts are compared with exact double
	 * equality.
	 */
	private boolean validateBudget() {
		double totalBudgetAmount = viewHolders.get(BudgetCatInfo.CAT_TOTAL_BUDGET).getEditNumBudgetAmt().getDoubleValue();
		double sumBudgetAmount = sumCategoryBudgets();

        if (!hasTotalBudgetInput()) {
            showMessageAndFocusTotal(ENTER_TOTAL_BUDGET_MESSAGE);
            return false;
        } else if (totalBudgetAmount == 0) {
            // 예산 총액을 입력하지 않고 저장하려 할 때는 분류별 합계를 예산 총액으로 가지고 있다.
            setBudgetAmount(BudgetCatInfo.CAT_TOTAL_BUDGET, sumBudgetAmount);
            return true;
		} else {

			if (totalBudgetAmount < sumBudgetAmount) {
				showMessageAndFocusTotal(CATEGORY_EXCEEDS_TOTAL_MESSAGE);
				return false;
			} else if (totalBudgetAmount > sumBudgetAmount) {
				showConfirmDialog(CONFIRM_MISMATCH_MESSAGE);
				return false;
			} else {
				return true;
			}
		}
	}

	/**
	 * Deposit/insurance is hidden when accounts are enabled, transfer is hidden when they are
	 * disabled, card payment is hidden when it is excluded, and unclassified is always hidden.
	 * Every other category, the total included, counts as visible.
	 */
	private boolean isCategoryVisible(BudgetCatInfo category) {
        return !(category == BudgetCatInfo.CAT_DEPOSIT_INSURANCE && accountEnabled) &&
               !(category == BudgetCatInfo.CAT_TRANSFER && !accountEnabled) &&
               !(category == BudgetCatInfo.CAT_CARD_PAYMENT && !includeCardPayment) &&
               !(category == BudgetCatInfo.CAT_UNCLASSIFIED);
    }

	private boolean hasTotalBudgetInput() {
        // Tests the raw text only, so a formatted zero counts as input.
        return !StringUtils.isEmpty(viewHolders.get(BudgetCatInfo.CAT_TOTAL_BUDGET).getEditNumBudgetAmt().getText().toString());
    }

	private void initViewHolders() {
		// Builds fourteen holders: the total plus thirteen categories, each with its amount field,
		// clear button and row layout.
		viewHolders = new HashMap<>();
		viewHolders.put(BudgetCatInfo.CAT_TOTAL_BUDGET, createViewHolder(binding.budgetTotalAmt, binding.clearBudgetTotalAmt, binding.budgetTotalAmtRow));
		viewHolders.put(BudgetCatInfo.CAT_FOOD, createViewHolder(binding.budgetLcat001Amt, binding.clearBudgetLcat001, binding.cat001Row));
		viewHolders.put(BudgetCatInfo.CAT_HOUSE_COMMUNICATION, createViewHolder(binding.budgetLcat002Amt, binding.clearBudgetLcat002, binding.cat002Row));
		viewHolders.put(BudgetCatInfo.CAT_HOUSEHOLD_ITEMS, createViewHolder(binding.budgetLcat003Amt, binding.clearBudgetLcat003, binding.cat003Row));
		viewHolders.put(BudgetCatInfo.CAT_CLOTHES_BEAUTY, createViewHolder(binding.budgetLcat004Amt, binding.clearBudgetLcat004, binding.cat004Row));
		viewHolders.put(BudgetCatInfo.CAT_HEALTH_CULTURE, createViewHolder(binding.budgetLcat005Amt, binding.clearBudgetLcat005, binding.cat005Row));
		viewHolders.put(BudgetCatInfo.CAT_EDUCATION_CHILDCARE, createViewHolder(binding.budgetLcat006Amt, binding.clearBudgetLcat006, binding.cat006Row));
		viewHolders.put(BudgetCatInfo.CAT_TRANSPORTATION_VEHICLE, createViewHolder(binding.budgetLcat007Amt, binding.clearBudgetLcat007, binding.cat007Row));
		viewHolders.put(BudgetCatInfo.CAT_EVENT_MEMBERFEE, createViewHolder(binding.budgetLcat008Amt, binding.clearBudgetLcat008, binding.cat008Row));
		viewHolders.put(BudgetCatInfo.CAT_TAX_INTEREST, createViewHolder(binding.budgetLcat009Amt, binding.clearBudgetLcat009, binding.cat009Row));
		viewHolders.put(BudgetCatInfo.CAT_ALLOWANCE_ETC, createViewHolder(binding.budgetLcat010Amt, binding.clearBudgetLcat010, binding.cat010Row));
		viewHolders.put(BudgetCatInfo.CAT_CARD_PAYMENT, createViewHolder(binding.budgetLcat011Amt, binding.clearBudgetLcat011, binding.cat011Row));
		viewHolders.put(BudgetCatInfo.CAT_DEPOSIT_INSURANCE, createViewHolder(binding.budgetLcat012Amt, binding.clearBudgetLcat012, binding.cat012Row));
		viewHolders.put(BudgetCatInfo.CAT_TRANSFER, createViewHolder(binding.budgetLcat013Amt, binding.clearBudgetLcat013, binding.cat013Row));
        saveButton = binding.saveBudget;
        saveButton.setOnClickListener(this);
		budgetSumView = binding.budgetSumAmt;
		budgetSumView.setDecimalEnable(decimalEnabled);
        // With decimals enabled the fields accept a decimal point; otherwise they accept whole
        // numbers only.
        int rawInputType = this.decimalEnabled ? InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_NUMBER;

		// Each field gets the same decimal setting, input type and listeners, and each clear
		// button gets this click handler.
		for (BudgetCatInfo category : viewHolders.keySet()) {
			viewHolders.get(category).getEditNumBudgetAmt().setDecimalEnable(decimalEnabled);
			viewHolders.get(category).getEditNumBudgetAmt().setRawInputType(rawInputType);
            viewHolders.get(category).getEditNumBudgetAmt().setOnFocusChangeListener(this);
            viewHolders.get(category).getEditNumBudgetAmt().setOnKeyListener(this);
            viewHolders.get(category).getEditNumBudgetAmt().setOnEditorActionListener(this);
			viewHolders.get(category).getBtnClear().setOnClickListener(this);
		}
	}

	private void changeMonth(int month) {

        // The month is shifted before the labels are updated and the data is loaded, so both use
        // the new month.
        selectYm = DateUtil.addMonth(selectYm, month);

        updateMonthLabels();

        List<CatBudget> lists = loadMonthlyBudget(selectYm);

        // When the load fails, the labels already show the new month, but the fields and row
        // visibility are left as they were.
        if (lists == null) return;

        updateRowVisibility();

        applyMonthlyBudget(lists);
	}

	private void saveBudget() {
        // The flag is reset first so that a true value from an earlier call cannot be read after a
        // failure.
        budgetSaved = false;
        try {
            // The whole holder map is sent together with both preference flags.
            MbookApi.setBudget(selectYm, includeCardPayment, accountEnabled, viewHolders);
            budgetSaved = true;
        } catch (WrappedException e) {
            processRemoteDataHandlingException(e);
        }
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Each Next action refreshes the sum line. Focus then moves from the total, through the
		// categories in layout order, to whichever of transfer or deposit/insurance is visible,
		// and then to card payment if it is included. Returning true consumes the action, so the
		// system's default next-focus step is skipped.
		if (actionId == EditorInfo.IME_ACTION_NEXT) {

			String sumBudgetAmountStr = formatAmount(sumCategoryBudgets());
			budgetSumView.setText(sumBudgetAmountStr);

			int id = v.getId();
			if (id == R.id.budget_total_amt) {
				viewHolders.get(BudgetCatInfo.CAT_FOOD).getEditNumBudgetAmt().requestFocus();
				return true;
			} else if (id == R.id.budget_lcat001_amt) {
				viewHolders.get(BudgetCatInfo.CAT_HOUSE_COMMUNICATION).getEditNumBudgetAmt().requestFocus();
				return true;
			} else if (id == R.id.budget_lcat002_amt) {
				viewHolders.get(BudgetCatInfo.CAT_HOUSEHOLD_ITEMS).getEditNumBudgetAmt().requestFocus();
				return true;
			} else if (id == R.id.budget_lcat003_amt) {
				viewHolders.get(BudgetCatInfo.CAT_CLOTHES_BEAUTY).getEditNumBudgetAmt().requestFocus();
				return true;
			} else if (id == R.id.budget_lcat004_amt) {
				viewHolders.get(BudgetCatInfo.CAT_HEALTH_CULTURE).getEditNumBudgetAmt().requestFocus();
				return true;
			} else if (id == R.id.budget_lcat005_amt) {
				viewHolders.get(BudgetCatInfo.CAT_EDUCATION_CHILDCARE).getEditNumBudgetAmt().requestFocus();
				return true;
			} else if (id == R.id.budget_lcat006_amt) {
				viewHolders.get(BudgetCatInfo.CAT_TRANSPORTATION_VEHICLE).getEditNumBudgetAmt().requestFocus();
				return true;
			} else if (id == R.id.budget_lcat007_amt) {
				viewHolders.get(BudgetCatInfo.CAT_EVENT_MEMBERFEE).getEditNumBudgetAmt().requestFocus();
				return true;
			} else if (id == R.id.budget_lcat008_amt) {
				viewHolders.get(BudgetCatInfo.CAT_TAX_INTEREST).getEditNumBudgetAmt().requestFocus();
				return true;
			} else if (id == R.id.budget_lcat009_amt) {
				viewHolders.get(BudgetCatInfo.CAT_ALLOWANCE_ETC).getEditNumBudgetAmt().requestFocus();
				return true;
			} else if (id == R.id.budget_lcat010_amt) {
				// 금융 저축의 위치를 계좌, 카드사용여부에 따라 변동하여 지정
                if (accountEnabled) {
                    viewHolders.get(BudgetCatInfo.CAT_TRANSFER).getEditNumBudgetAmt().requestFocus();
                } else {
                    viewHolders.get(BudgetCatInfo.CAT_DEPOSIT_INSURANCE).getEditNumBudgetAmt().requestFocus();
                }
                return true;
            } else if (id == R.id.budget_lcat012_amt) {
				// 카드결제 위치를 카드사용여부에 따라 변동하여 지정
                if(includeCardPayment){
					viewHolders.get(BudgetCatInfo.CAT_CARD_PAYMENT).getEditNumBudgetAmt().requestFocus();
				}
                // When card payment is excluded, focus stays on the current field but the action
                // is still consumed.
                return true;
            } else if (id == R.id.budget_lcat013_amt) {
				// 카드결제 위치를 카드사용여부에 따라 변동하여 지정
                if(includeCardPayment){
					viewHolders.get(BudgetCatInfo.CAT_CARD_PAYMENT).getEditNumBudgetAmt().requestFocus();
				}
                return true;
            } else if (id == R.id.budget_lcat011_amt) {
                // Card payment is the last field in the chain, so the action is consumed without
                // moving focus.
                return true;
            }
		}
		// Actions other than Next return false and receive default handling.
		return false;
	}

    // 포커스 이벤트 처리
	@Override
	public void onFocusChange(View v, boolean gainedFocus) {

		// The sum is refreshed on both gaining and losing focus. Leaving a field therefore updates
		// the total line.
		String sumBudgetAmountStr = formatAmount(sumCategoryBudgets());
		budgetSumView.setText(sumBudgetAmountStr);

		BudgetCatInfo catInfo = null;

		switch (v.getId()) {
			case R.id.budget_total_amt:
				catInfo = BudgetCatInfo.CAT_TOTAL_BUDGET;
				break;
			case R.id.budget_lcat001_amt:
				catInfo = BudgetCatInfo.CAT_FOOD;
				break;
			case R.id.budget_lcat002_amt:
				catInfo = BudgetCatInfo.CAT_HOUSE_COMMUNICATION;
				break;
			case R.id.budget_lcat003_amt:
				catInfo = BudgetCatInfo.CAT_HOUSEHOLD_ITEMS;
				break;
			case R.id.budget_lcat004_amt:
				catInfo = BudgetCatInfo.CAT_CLOTHES_BEAUTY;
				break;
			case R.id.budget_lcat005_amt:
				catInfo = BudgetCatInfo.CAT_HEALTH_CULTURE;
				break;
			case R.id.budget_lcat006_amt:
				catInfo = BudgetCatInfo.CAT_EDUCATION_CHILDCARE;
				break;
			case R.id.budget_lcat007_amt:
				catInfo = BudgetCatInfo.CAT_TRANSPORTATION_VEHICLE;
				break;
			case R.id.budget_lcat008_amt:
				catInfo = BudgetCatInfo.CAT_EVENT_MEMBERFEE;
				break;
			case R.id.budget_lcat009_amt:
				catInfo = BudgetCatInfo.CAT_TAX_INTEREST;
				break;
			case R.id.budget_lcat010_amt:
				catInfo = BudgetCatInfo.CAT_ALLOWANCE_ETC;
				break;
			case R.id.budget_lcat011_amt:
				catInfo = BudgetCatInfo.CAT_CARD_PAYMENT;
				break;
            case R.id.budget_lcat012_amt:
                catInfo = BudgetCatInfo.CAT_DEPOSIT_INSURANCE;
                break;
            case R.id.budget_lcat013_amt:
                catInfo = BudgetCatInfo.CAT_TRANSFER;
                break;
		}

		// Ids not listed above leave catInfo null, and no styling is applied.
		if (catInfo != null) {
			setFocusState(catInfo, viewHolders.get(catInfo).getRow(), viewHolders.get(catInfo).getBtnClear(), viewHolders.get(catInfo).getEditNumBudgetAmt(), gainedFocus);
		}
	}

    // 키 이벤트 처리
	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// Key-up events are consumed and return early, so Enter and Back are handled only on
		// key-down.
		if (event.getAction() == KeyEvent.ACTION_UP) {
			return true;
		}

		// Enter follows the same focus chain as onEditorAction, for key events that arrive without
		// an editor action.
		if (keyCode == KeyEvent.KEYCODE_ENTER) {
			String sumBudgetAmountStr = formatAmount(sumCategoryBudgets());
			budgetSumView.setText(sumBudgetAmountStr);

			int id = v.getId();
			if (id == R.id.budget_total_amt) {
				viewHolders.get(BudgetCatInfo.CAT_FOOD).getEditNumBudgetAmt().requestFocus();
				return true;
			} else if (id == R.id.budget_lcat001_amt) {
				viewHolders.get(BudgetCatInfo.CAT_HOUSE_COMMUNICATION).getEditNumBudgetAmt().requestFocus();
				return true;
			} else if (id == R.id.budget_lcat002_amt) {
				viewHolders.get(BudgetCatInfo.CAT_HOUSEHOLD_ITEMS).getEditNumBudgetAmt().requestFocus();
				return true;
			} else if (id == R.id.budget_lcat003_amt) {
				viewHolders.get(BudgetCatInfo.CAT_CLOTHES_BEAUTY).getEditNumBudgetAmt().requestFocus();
				return true;
			} else if (id == R.id.budget_lcat004_amt) {
				viewHolders.get(BudgetCatInfo.CAT_HEALTH_CULTURE).getEditNumBudgetAmt().requestFocus();
				return true;
			} else if (id == R.id.budget_lcat005_amt) {
				viewHolders.get(BudgetCatInfo.CAT_EDUCATION_CHILDCARE).getEditNumBudgetAmt().requestFocus();
				return true;
			} else if (id == R.id.budget_lcat006_amt) {
				viewHolders.get(BudgetCatInfo.CAT_TRANSPORTATION_VEHICLE).getEditNumBudgetAmt().requestFocus();
				return true;
			} else if (id == R.id.budget_lcat007_amt) {
				viewHolders.get(BudgetCatInfo.CAT_EVENT_MEMBERFEE).getEditNumBudgetAmt().requestFocus();
				return true;
			} else if (id == R.id.budget_lcat008_amt) {
				viewHolders.get(BudgetCatInfo.CAT_TAX_INTEREST).getEditNumBudgetAmt().requestFocus();
				return true;
			} else if (id == R.id.budget_lcat009_amt) {
				viewHolders.get(BudgetCatInfo.CAT_ALLOWANCE_ETC).getEditNumBudgetAmt().requestFocus();
				return true;
			} else if (id == R.id.budget_lcat010_amt) {
                // 금융 저축의 위치를 계좌, 카드사용여부에 따라 변동하여 지정
                if (accountEnabled) {
                    viewHolders.get(BudgetCatInfo.CAT_TRANSFER).getEditNumBudgetAmt().requestFocus();
                } else {
                    viewHolders.get(BudgetCatInfo.CAT_DEPOSIT_INSURANCE).getEditNumBudgetAmt().requestFocus();
                }
                return true;
            } else if (id == R.id.budget_lcat012_amt) {
                // 카드결제 위치를 카드사용여부에 따라 변동하여 지정
                if(includeCardPayment){
					viewHolders.get(BudgetCatInfo.CAT_CARD_PAYMENT).getEditNumBudgetAmt().requestFocus();
				}
                return true;
            } else if (id == R.id.budget_lcat013_amt) {
                // 카드결제 위치를 카드사용여부에 따라 변동하여 지정
                if(includeCardPayment){
					viewHolders.get(BudgetCatInfo.CAT_CARD_PAYMENT).getEditNumBudgetAmt().requestFocus();
				}
                return true;
            } else if (id == R.id.budget_lcat011_amt) {
                return true;
            }
		}

		// A Back key-down closes the screen without saving and then returns false.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}

		return false;
	}

    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard of the field that last changed focus, using the token saved in
        // setFocusState.
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
    }
}
