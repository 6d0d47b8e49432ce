/*
 * Shows one month's budget against spending for each spending category, with a row per category
 * holding the amount spent, the budget, a progress bar and warning colours. The month comes from
 * the "selectYm" intent extra or, when that is empty, from today and the month-start-day
 * preference. Each onResume fetches the month's category amounts through MbookApi and binds them
 * into views prepared in onCreate. The prev/next buttons shift selectedYm and rerun that fetch.
 * Tapping a category row opens the scatter report for that category. Three preferences read once
 * in onCreate decide which category rows are shown and counted.
 */
package com.nhn.android.obvarel.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nhn.android.obvarel.contants.BudgetCatInfo;
import app.databinding.BudgetReflectBinding;
import api.exception.WrappedException;
import analytics.ObvarelTracker;

import com.nhn.android.obvarel.R;
import com.nhn.android.obvarel.adapter.viewholder.BudgetViewHolder;
import com.nhn.android.obvarel.handler.MbookApi;
import com.nhn.android.obvarel.handler.MbookPreferences;
import com.nhn.android.obvarel.model.CatBudgetOutgoAmt;
import com.nhn.android.obvarel.model.CatBudgetOutgoAmtWithBudgetCount;
import com.nhn.android.obvarel.util.AmountFormatter;
import com.nhn.android.obvarel.util.DateUtil;
import com.nhn.android.obvarel.util.DecimalCalculator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.math.NumberUtils;

/**
 * Acts as its own click listener for the buttons and every category row, so all taps are
 * dispatched by view id in onClick.
 */
public class BudgetReflectActivity extends MBookBaseActivity implements View.OnClickListener {
    /**
     * Date patterns handed to DateUtil: yyyyMM is the form of selectedYm, yyyyMMdd is used for
     * today and for the month range, and the dotted forms are only for the labels.
     */
    private static final String MONTH_FORMAT = "yyyyMM";
    private static final String DAY_FORMAT = "yyyyMMdd";
    private static final String YEAR_MONTH_FORMAT = "yyyy.MM";
    private static final String MONTH_DAY_FORMAT = "MM.dd";
    /**
     * VALUE_ZERO and VALUE_ONE serve as the "which" selector for getBudgetOutgoSum, as the zero
     * ratio, and as the numeric arguments of every tracker call.
     */
    private static final int VALUE_ZERO = 0;
    private static final int VALUE_ONE = 1;
    /**
     * These flags are read only in onCreate, so a preference changed while this activity lives
     * takes effect only when it is created again.
     */
    private boolean decimalEnabled;
    private boolean transferAccountEnabled;
    private boolean cardPaymentIncluded;
    TextView monthText;
    TextView periodText;
    Bundle extras;
    /**
     * Month shown, in yyyyMM form; the empty string means no month chosen yet, and
     * updatePeriodLabel swaps it for the current month.
     */
    String selectedYm = "";
    private LinearLayout emptyLayout;
    private LinearLayout existLayout;
    private TextView balanceTotalView;
    private TextView budgetDayNoticeView;
    /**
     * Filled by initRowViews and read by bindRow and updateRowVisibility, so it must exist before
     * the first onResume.
     */
    Map<BudgetCatInfo, BudgetViewHolder> rowViewHolders;
    private BudgetReflectBinding binding;

    private BudgetViewHolder createRowViewHolder(
            TextView textViewOutgo,
            TextView textViewBudget,
            ProgressBar pBarOutgoRatioForBudget,
            RelativeLayout relativeLayoutRow) {
        return new BudgetViewHolder(textViewOutgo, textViewBudget, pBarOutgoRatioForBudget, relativeLayoutRow);
    }

    /**
     * Example: budget 200000 and outgo 150000 give 75; outgo 300000 gives 150, which the
     * ProgressBar clamps to its maximum. A zero budget returns 0 and avoids dividing by zero.
     */
    private int calcRatioPercent(double budgetSum, double noticeSum) {
        if (budgetSum == 0) {
            return VALUE_ZERO;
        }

        int maximumProgressIfOverflow = 100;
        // Math.round returns a long; if that text does not parse as an int, NumberUtils.toInt
        // falls back to 100, a full bar.
        String roundedValueString = String.valueOf(Math.round((noticeSum / budgetSum) * 100));
        return NumberUtils.toInt(roundedValueString, maximumProgressIfOverflow);
    }

    /**
     * Red only when outgo strictly exceeds the budget: outgo 100 against a budget of 100 stays
     * dark grey, 101 turns red.
     */
    private int outgoColor(double outgoAmt, double budgetAmt) {
        int normalTextColor = Color.rgb(51, 51, 51);
        int alertTextColor = Color.rgb(206, 65, 69);
        if (outgoAmt > budgetAmt) {
            return alertTextColor;
        }
        return normalTextColor;
    }

    /**
     * The category code must hold at least three characters, since only its first three are passed
     * on as the large-category code, together with the month being viewed.
     */
    private void openOutgoScatter(BudgetCatInfo budgetCategory) {
        Intent intent = new Intent(this.context, ReportOutgoScatActivity.class);
        intent.putExtra("selectYm", selectedYm);
        String catCode = budgetCategory.getCode();
        intent.putExtra("lcatCode", catCode.substring(0, 3));
        intent.putExtra("lcatName", budgetCategory.getName());
        startActivity(intent);
    }

    /**
     * Deposit/insurance and transfer exclude each other according to the transfer-account
     * preference, and card payment needs its own preference. These rules must match
     * updateRowVisibility, or the totals would count rows the user cannot see. The total-budget
     * category always passes.
     */
    private boolean isCategoryVisible(BudgetCatInfo category) {
        if (category == BudgetCatInfo.CAT_DEPOSIT_INSURANCE && transferAccountEnabled) {
            return false;
        }

        if (category == BudgetCatInfo.CAT_TRANSFER && !transferAccountEnabled) {
            return false;
        }

        if (category == BudgetCatInfo.CAT_CARD_PAYMENT && !cardPaymentIncluded) {
            return false;
        }

        return true;
    }

    /**
     * Registers fifteen holders: the total row plus fourteen categories, each bound to its own
     * generated view fields.
     */
    private void initRowViews() {
        emptyLayout = binding.lnBudgetReflectEmpty;
        existLayout = binding.lnBudgetReflectExist;
        balanceTotalView = binding.balanceTotalValue;
        budgetDayNoticeView = binding.budgetDayNotice;

        rowViewHolders = new HashMap<BudgetCatInfo, BudgetViewHolder>();
        // The total row has no clickable layout, so it gets no listener and updateRowVisibility
        // never hides it.
        rowViewHolders.put(BudgetCatInfo.CAT_TOTAL_BUDGET,
                createRowViewHolder(binding.outgoTotalValue,
                        binding.budgetTotalValue,
                        binding.pbBudgetReflectBarTotal,
                        null));
        rowViewHolders.put(BudgetCatInfo.CAT_FOOD,
                createRowViewHolder(binding.outgo001Value,
                        binding.budget001Value,
                        binding.pbBudgetReflectBar001,
                        binding.budgetOutgoLcat001Row));
        rowViewHolders.put(BudgetCatInfo.CAT_HOUSE_COMMUNICATION,
                createRowViewHolder(binding.outgo002Value,
                        binding.budget002Value,
                        binding.pbBudgetReflectBar002,
                        binding.budgetOutgoLcat002Row));
        rowViewHolders.put(BudgetCatInfo.CAT_HOUSEHOLD_ITEMS,
                createRowViewHolder(binding.outgo003Value,
                        binding.budget003Value,
                        binding.pbBudgetReflectBar003,
                        binding.budgetOutgoLcat003Row));
        rowViewHolders.put(BudgetCatInfo.CAT_CLOTHES_BEAUTY,
                createRowViewHolder(binding.outgo004Value,
                        binding.budget004Value,
                        binding.pbBudgetReflectBar004,
                        binding.budgetOutgoLcat004Row));
        rowViewHolders.put(BudgetCatInfo.CAT_HEALTH_CULTURE,
                createRowViewHolder(binding.outgo005Value,
                        binding.budget005Value,
                        binding.pbBudgetReflectBar005,
                        binding.budgetOutgoLcat005Row));
        rowViewHolders.put(BudgetCatInfo.CAT_EDUCATION_CHILDCARE,
                createRowViewHolder(binding.outgo006Value,
                        binding.budget006Value,
                        binding.pbBudgetReflectBar006,
                        binding.budgetOutgoLcat006Row));
        rowViewHolders.put(BudgetCatInfo.CAT_TRANSPORTATION_VEHICLE,
                createRowViewHolder(binding.outgo007Value,
                        binding.budget007Value,
                        binding.pbBudgetReflectBar007,
                        binding.budgetOutgoLcat007Row));
        rowViewHolders.put(BudgetCatInfo.CAT_EVENT_MEMBERFEE,
                createRowViewHolder(binding.outgo008Value,
                        binding.budget008Value,
                        binding.pbBudgetReflectBar008,
                        binding.budgetOutgoLcat008Row));
        rowViewHolders.put(BudgetCatInfo.CAT_TAX_INTEREST,
                createRowViewHolder(binding.outgo009Value,
                        binding.budget009Value,
                        binding.pbBudgetReflectBar009,
                        binding.budgetOutgoLcat009Row));
        rowViewHolders.put(BudgetCatInfo.CAT_ALLOWANCE_ETC,
                createRowViewHolder(binding.outgo010Value,
                        binding.budget010Value,
                        binding.pbBudgetReflectBar010,
                        binding.budgetOutgoLcat010Row));
        rowViewHolders.put(BudgetCatInfo.CAT_CARD_PAYMENT,
                createRowViewHolder(binding.outgo011Value,
                        binding.budget011Value,
                        binding.pbBudgetReflectBar011,
                        binding.budgetOutgoLcat011Row));
        rowViewHolders.put(BudgetCatInfo.CAT_DEPOSIT_INSURANCE,
                createRowViewHolder(binding.outgo012Value,
                        binding.budget012Value,
                        binding.pbBudgetReflectBar012,
                        binding.budgetOutgoLcat012Row));
        rowViewHolders.put(BudgetCatInfo.CAT_TRANSFER,
                createRowViewHolder(binding.outgo013Value,
                        binding.budget013Value,
                        binding.pbBudgetReflectBar013,
                        binding.budgetOutgoLcat013Row));
        rowViewHolders.put(BudgetCatInfo.CAT_UNCLASSIFIED,
                createRowViewHolder(binding.outgo999Value,
                        binding.budget999Value,
                        binding.pbBudgetReflectBar999,
                        binding.budgetOutgoLcat999Row));

        // Iteration order of the HashMap does not matter here; each non-null row layout gets the
        // same listener, and onClick tells rows apart by id.
        for (BudgetCatInfo key : rowViewHolders.keySet()) {
            RelativeLayout relativeLayoutRow = rowViewHolders.get(key).getRelativeLayoutRow();
            if (relativeLayoutRow != null) {
                relativeLayoutRow.setOnClickListener(this);
            }
        }
    }

    /**
     * Reloads by calling onResume directly, so month navigation reuses the same fetch-and-bind
     * path as returning to the screen.
     */
    private void moveMonth(int addMonth) {
        selectedYm = DateUtil.addMonth(selectedYm, addMonth);
        updatePeriodLabel();
        onResume();
    }

    /**
     * The category must have a holder in rowViewHolders, since all three lookups dereference it.
     */
    private void bindRow(BudgetCatInfo budgetCategory, double budgetSum, double noticeSum) {
        TextView outgoView = rowViewHolders.get(budgetCategory).getTextViewOutgo();
        TextView budgetView = rowViewHolders.get(budgetCategory).getTextViewBudget();
        ProgressBar progressBar = rowViewHolders.get(budgetCategory).getPBarOutgoRatioForBudget();

        // The total row shows the plain budget, and the separate balance field shows the result of
        // DecimalCalculator.subtractDoubleValues over budget then outgo, drawn red when below
        // zero. Its outgo text keeps its layout colour.
        if (budgetCategory == BudgetCatInfo.CAT_TOTAL_BUDGET) {
            double balanceAmt = DecimalCalculator.subtractDoubleValues(new Double[] { budgetSum, noticeSum });
            budgetView.setText(AmountFormatter.convertDoubleAmtToStr(decimalEnabled, budgetSum));
            balanceTotalView.setText(AmountFormatter.convertDoubleAmtToStr(decimalEnabled, balanceAmt));

            if (balanceAmt < 0) {
                balanceTotalView.setTextColor(Color.rgb(206, 65, 69));
            } else {
                balanceTotalView.setTextColor(Color.rgb(51, 51, 51));
            }
        } else {
            // Category rows colour only the outgo text and prefix the budget with " / ", so the
            // row reads as spent / budget.
            int chgTxtFontColor = outgoColor(noticeSum, budgetSum);
            outgoView.setTextColor(chgTxtFontColor);
            budgetView.setText(" / " + AmountFormatter.convertDoubleAmtToStr(decimalEnabled, budgetSum));
        }

        outgoView.setText(AmountFormatter.convertDoubleAmtToStr(decimalEnabled, noticeSum));
        // Runs for every row, the total included, so each bar shows outgo as a percentage of its
        // budget.
        progressBar.setProgress(calcRatioPercent(budgetSum, noticeSum));
    }

    /**
     * Only the three preference-driven rows are touched; every other row keeps the visibility it
     * has in the layout.
     */
    private void updateRowVisibility() {
        if (this.transferAccountEnabled) {
            rowViewHolders.get(BudgetCatInfo.CAT_TRANSFER).getRelativeLayoutRow().setVisibility(View.VISIBLE);
            rowViewHolders.get(BudgetCatInfo.CAT_DEPOSIT_INSURANCE).getRelativeLayoutRow().setVisibility(View.GONE);
        } else {
            rowViewHolders.get(BudgetCatInfo.CAT_TRANSFER).getRelativeLayoutRow().setVisibility(View.GONE);
            rowViewHolders.get(BudgetCatInfo.CAT_DEPOSIT_INSURANCE).getRelativeLayoutRow().setVisibility(View.VISIBLE);
        }
        if (this.cardPaymentIncluded) {
            rowViewHolders.get(BudgetCatInfo.CAT_CARD_PAYMENT).getRelativeLayoutRow().setVisibility(View.VISIBLE);
            // Tints the unclassified row at alpha 0x33 while card payment is shown; the tint is
            // not cleared in the other branch.
            binding.budgetOutgoLcat999RowBackground.setBackgroundColor(Color.argb(0x33, 0xd5, 0xd2, 0xbe));
        } else {
            rowViewHolders.get(BudgetCatInfo.CAT_CARD_PAYMENT).getRelativeLayoutRow().setVisibility(View.GONE);
        }
    }

    private void updatePeriodLabel() {
        // Only an empty month is replaced, using the month that contains today under the
        // month-start-day preference; a month taken from the intent or set by moveMonth is kept.
        if (selectedYm.equalsIgnoreCase("")) {
            selectedYm = DateUtil.getThisYm(
                    DateUtil.currentDateFormat(DAY_FORMAT), MbookPreferences.getInstance(this).getMonthStartDay());
        }
        // Example: "202403" is shown as "2024.03".
        String selectedYmStr = DateUtil.convertDateFormat(selectedYm, MONTH_FORMAT, YEAR_MONTH_FORMAT);
        monthText.setText(selectedYmStr);

        // The range is a two-item list of start and end dates in yyyyMMdd form; a range "20240301"
        // to "20240331" is shown as "03.01 ~ 03.31".
        List<String> range = DateUtil.getRangeOfMonthByMonthStartDay(
                MbookPreferences.getInstance(this).getMonthStartDay(), selectedYm);
        String startDayString = DateUtil.convertDateFormat(range.get(0), DAY_FORMAT, MONTH_DAY_FORMAT);
        String endDayString = DateUtil.convertDateFormat(range.get(1), DAY_FORMAT, MONTH_DAY_FORMAT);
        String periodString = startDayString + " ~ " + endDayString;

        periodText.setText(periodString);
    }

    /**
     * Null entries are skipped here and in getBudgetOutgoSum. The total is computed from the whole
     * list, so it does not depend on where the total entry sits.
     */
    private void bindBudgetList(List<CatBudgetOutgoAmt> budgetList) {
        for (CatBudgetOutgoAmt budgetOutgoAmt : budgetList) {
            if (budgetOutgoAmt == null) {
                continue;
            }

            BudgetCatInfo budgetCategory = BudgetCatInfo.getCatInfoByCode(budgetOutgoAmt.getCatCode());
            double budgetSum = budgetOutgoAmt.getCatBudgetAmt();
            double noticeSum = budgetOutgoAmt.getCatBudgetOutgoAmt();

            // Without a total budget, the total is the sum of the visible category budgets
            if (budgetCategory == BudgetCatInfo.CAT_TOTAL_BUDGET && budgetSum == 0) {
                budgetSum = getBudgetOutgoSum(budgetList, VALUE_ZERO);
            }
            // The total's outgo is always recomputed from the visible categories, replacing the
            // fetched value, so spending in hidden categories is left out.
            if (budgetCategory == BudgetCatInfo.CAT_TOTAL_BUDGET) {
                noticeSum = getBudgetOutgoSum(budgetList, VALUE_ONE);
            }

            // Hidden categories are skipped after the totals are worked out. The total row is
            // bound in any case.
            if (budgetCategory != BudgetCatInfo.CAT_TOTAL_BUDGET && !isCategoryVisible(budgetCategory)) {
                continue;
            }

            bindRow(budgetCategory, budgetSum, noticeSum);
        }
    }

    /**
     * Shows the notice only while the viewed month is the current one, which is found from today
     * and the month-start-day preference just as updatePeriodLabel finds it.
     */
    private void updateDayNotice() {
        String todayYmd = DateUtil.currentDateFormat(DAY_FORMAT);
        String thisYm = DateUtil.getThisYm(todayYmd, MbookPreferences.getInstance(this).getMonthStartDay());
        List<String> range = DateUtil.getRangeOfMonthByMonthStartDay(
                MbookPreferences.getInstance(this).getMonthStartDay(), thisYm);
        // The +1 counts the start day itself. If DateUtil.daysBetween returns the plain day
        // difference, a period starting on the 1st gives 10 on the 10th.
        int daysBetween = DateUtil.daysBetween(range.get(0), todayYmd, DAY_FORMAT) + 1;

        if (selectedYm.equals(thisYm)) {
            String budgetDayNoticeString = "* 이번달 " + daysBetween + "일간의 지출현황";
            // Remaining days run from today to the range's end date without the +1; with the same
            // reading, today the 10th and an end on the 31st give 21.
            int remainDay = DateUtil.daysBetween(todayYmd, range.get(1), DAY_FORMAT);
            budgetDayNoticeString += " (" + remainDay + "일 남음)";
            budgetDayNoticeView.setText(budgetDayNoticeString);
            budgetDayNoticeView.setVisibility(View.VISIBLE);
        } else {
            budgetDayNoticeView.setVisibility(View.GONE);
        }
    }

    /**
     * Sums the budget amounts (which == 0) or the outgo amounts (which == 1)
     * of all visible categories except the total budget.
     */
    public double getBudgetOutgoSum(List<CatBudgetOutgoAmt> budgetList, int which) {
        // Any "which" other than 0 or 1 adds no amounts, and categories hidden by
        // isCategoryVisible are never counted. The adding is done by DecimalCalculator, not by
        // plain double addition.
        List<Double> amounts = new ArrayList<Double>();
        for (CatBudgetOutgoAmt budgetOutgoAmt : budgetList) {
            if (budgetOutgoAmt == null) {
                continue;
            }
            BudgetCatInfo budgetCategory = BudgetCatInfo.getCatInfoByCode(budgetOutgoAmt.getCatCode());
            if (isCategoryVisible(budgetCategory) && budgetCategory != BudgetCatInfo.CAT_TOTAL_BUDGET) {
                if (which == VALUE_ZERO) {
                    Double budgetSum = budgetOutgoAmt.getCatBudgetAmt();
                    amounts.add(budgetSum);
                } else if (which == VALUE_ONE) {
                    Double noticeSum = budgetOutgoAmt.getCatBudgetOutgoAmt();
                    amounts.add(noticeSum);
                }
            }
        }
        return DecimalCalculator.addDoubleValueList(amounts);
    }

    /**
     * Finishes directly rather than deferring to the base class's back handling.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Every handled branch first logs a tracker code, then acts. Row ids pair one-to-one with the
     * categories wired in initRowViews; unknown ids fall to default and are ignored.
     */
    @Override
    public void onClick(View v) {
        int vId = v.getId();
        switch (vId) {
            case R.id.btnBudgetWrite:
                ObvarelTracker.getInstance().requestNClick("bud.wri", VALUE_ZERO, VALUE_ZERO);
                Intent intent = new Intent(this, BudgetWriteActivity.class);
                // The writer gets the month being viewed, and this screen finishes, so it is not
                // left waiting behind the writer.
                intent.putExtra("selectYm", selectedYm);
                startActivity(intent);
                finish();
                break;

            case R.id.prevBtn:
                ObvarelTracker.getInstance().requestNClick("bud.prev", VALUE_ZERO, VALUE_ZERO);
                // Previous and next move one month and reload the data for it.
                moveMonth(-1);
                break;

            case R.id.nextBtn:
                ObvarelTracker.getInstance().requestNClick("bud.next", VALUE_ZERO, VALUE_ZERO);
                moveMonth(1);
                break;

            case R.id.go_home_btn:
                ObvarelTracker.getInstance().requestNClick("bud.hom", VALUE_ZERO, VALUE_ZERO);
                goHomeActivity();
                break;

            // Every category row logs the same "bud.list" code; only the category handed to
            // openOutgoScatter differs.
            case R.id.budget_outgo_lcat001_row:
                ObvarelTracker.getInstance().requestNClick("bud.list", VALUE_ZERO, VALUE_ZERO);
                openOutgoScatter(BudgetCatInfo.CAT_FOOD);
                break;

            case R.id.budget_outgo_lcat002_row:
                ObvarelTracker.getInstance().requestNClick("bud.list", VALUE_ZERO, VALUE_ZERO);
                openOutgoScatter(BudgetCatInfo.CAT_HOUSE_COMMUNICATION);
                break;

            case R.id.budget_outgo_lcat003_row:
                ObvarelTracker.getInstance().requestNClick("bud.list", VALUE_ZERO, VALUE_ZERO);
                openOutgoScatter(BudgetCatInfo.CAT_HOUSEHOLD_ITEMS);
                break;

            case R.id.budget_outgo_lcat004_row:
                ObvarelTracker.getInstance().requestNClick("bud.list", VALUE_ZERO, VALUE_ZERO);
                openOutgoScatter(BudgetCatInfo.CAT_CLOTHES_BEAUTY);
                break;

            case R.id.budget_outgo_lcat005_row:
                ObvarelTracker.getInstance().requestNClick("bud.list", VALUE_ZERO, VALUE_ZERO);
                openOutgoScatter(BudgetCatInfo.CAT_HEALTH_CULTURE);
                break;

            case R.id.budget_outgo_lcat006_row:
                ObvarelTracker.getInstance().requestNClick("bud.list", VALUE_ZERO, VALUE_ZERO);
                openOutgoScatter(BudgetCatInfo.CAT_EDUCATION_CHILDCARE);
                break;

            case R.id.budget_outgo_lcat007_row:
                ObvarelTracker.getInstance().requestNClick("bud.list", VALUE_ZERO, VALUE_ZERO);
                openOutgoScatter(BudgetCatInfo.CAT_TRANSPORTATION_VEHICLE);
                break;

            case R.id.budget_outgo_lcat008_row:
                ObvarelTracker.getInstance().requestNClick("bud.list", VALUE_ZERO, VALUE_ZERO);
                openOutgoScatter(BudgetCatInfo.CAT_EVENT_MEMBERFEE);
                break;

            case R.id.budget_outgo_lcat009_row:
                ObvarelTracker.getInstance().requestNClick("bud.list", VALUE_ZERO, VALUE_ZERO);
                openOutgoScatter(BudgetCatInfo.CAT_TAX_INTEREST);
                break;

            case R.id.budget_outgo_lcat010_row:
                ObvarelTracker.getInstance().requestNClick("bud.list", VALUE_ZERO, VALUE_ZERO);
                openOutgoScatter(BudgetCatInfo.CAT_ALLOWANCE_ETC);
                break;

            case R.id.budget_outgo_lcat011_row:
                ObvarelTracker.getInstance().requestNClick("bud.list", VALUE_ZERO, VALUE_ZERO);
                openOutgoScatter(BudgetCatInfo.CAT_CARD_PAYMENT);
                break;

            case R.id.budget_outgo_lcat012_row:
                ObvarelTracker.getInstance().requestNClick("bud.list", VALUE_ZERO, VALUE_ZERO);
                openOutgoScatter(BudgetCatInfo.CAT_DEPOSIT_INSURANCE);
                break;

            case R.id.budget_outgo_lcat013_row:
                ObvarelTracker.getInstance().requestNClick("bud.list", VALUE_ZERO, VALUE_ZERO);
                openOutgoScatter(BudgetCatInfo.CAT_TRANSFER);
                break;

            case R.id.budget_outgo_lcat999_row:
                ObvarelTracker.getInstance().requestNClick("bud.list", VALUE_ZERO, VALUE_ZERO);
                openOutgoScatter(BudgetCatInfo.CAT_UNCLASSIFIED);
                break;

            default:
                break;
        }
    }

    /**
     * Order matters: the binding must be inflated before any view field is read. The month text
     * views must be set before updatePeriodLabel writes to them. initRowViews must run before
     * onResume uses emptyLayout and rowViewHolders.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BudgetReflectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        decimalEnabled = MbookPreferences.getInstance(this).isDecimalEnable();
        transferAccountEnabled = MbookPreferences.getInstance(this).isAccountEnable();
        cardPaymentIncluded = MbookPreferences.getInstance(this).isIncludeCardPayment();

        // Extras are optional; without them selectedYm stays empty and updatePeriodLabel picks the
        // current month.
        extras = getIntent().getExtras();
        if (extras != null) {
            selectedYm = extras.getString("selectYm");
        }

        monthText = binding.txtSelectYm;
        periodText = binding.txtSelectPeriod;
        updatePeriodLabel();
        initRowViews();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Runs on each return to the screen and on each month change, fetching the month's data
     * synchronously.
     */
    @Override
    public void onResume() {
        try {
            CatBudgetOutgoAmtWithBudgetCount budgetOutgoAmtWithBudgetCount =
                    MbookApi.getBudgetOutgoAmtWithBudgetCount(selectedYm);
            int budgetCount = budgetOutgoAmtWithBudgetCount.getCatBudgetCount();
            List<CatBudgetOutgoAmt> budgetList = budgetOutgoAmtWithBudgetCount.getCatBudgetOutgoAmts();
            // A zero budget count shows the empty layout even when a list came back.
            if (budgetList != null && budgetCount > 0) {
                emptyLayout.setVisibility(View.GONE);
                existLayout.setVisibility(View.VISIBLE);
                // Row visibility is set before values are bound, and bindBudgetList skips hidden
                // categories as well.
                updateRowVisibility();
                bindBudgetList(budgetList);
                updateDayNotice();
            } else {
                emptyLayout.setVisibility(View.VISIBLE);
                existLayout.setVisibility(View.GONE);
            }
        } catch (WrappedException e) {
            processRemoteDataHandlingException(e);
        }

        // The superclass onResume runs after the fetch, whether it succeeded or failed.
        super.onResume();
    }

}
