/*
 * Shows one account's or card's entries for a selected month. The header shows the period based on
 * the user's month start day, plus the account title and icon; the list shows each entry, with a
 * count and total. handleOnResume reloads everything on every resume from the current intent's
 * selectYm and accountReport, and onNewIntent replaces that intent, so both month moves and
 * returns from editing refresh the list. The prev and next buttons relaunch this activity with the
 * shifted month, and other buttons open related reports, the trend chart, or the entry editor.
 */
package com.nhn.android.obvarel.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.nhn.android.obvarel.contants.ChartUrl;

import com.nhn.android.obvarel.MbookApplication;
import com.nhn.android.obvarel.R;
import com.nhn.android.obvarel.adapter.AccountDetailAdapter;
import com.nhn.android.obvarel.handler.MbookPreferences;
import com.nhn.android.obvarel.handler.MbookApi;
import com.nhn.android.obvarel.model.AccountReport;
import com.nhn.android.obvarel.model.MbookItemRow;
import com.nhn.android.obvarel.util.AmountFormatter;
import com.nhn.android.obvarel.util.DateUtil;
import com.nhn.android.obvarel.util.DecimalCalculator;

import app.databinding.ReportAccountDetailBinding;

import api.exception.WrappedException;

import analytics.ObvarelTracker;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.exception.ExceptionUtils;

public class ReportAccountDetailActivity extends MBookBaseActivity implements View.OnClickListener {


    /**
     * selectedYm and the API month keys use MONTH_FORMAT, and period ranges come back in
     * DAY_FORMAT; the two dot forms are only for display.
     */
    private static final String MONTH_FORMAT = "yyyyMM";
    private static final String DAY_FORMAT = "yyyyMMdd";
    private static final String YEAR_MONTH_DOT_FORMAT = "yyyy.MM";
    private static final String MONTH_DAY_DOT_FORMAT = "MM.dd";

    /**
     * Set from the intent extras on each resume; its item type and item number select which
     * entries are loaded.
     */
    AccountReport accountReport;
    LayoutInflater layoutInflater;
    ReportAccountDetailBinding binding;
    List<MbookItemRow> itemRows;
    AccountDetailAdapter itemAdapter;
    /**
     * Month key in yyyyMM; empty means nothing is chosen yet, and it is filled with the current
     * month before use.
     */
    String selectedYm = "";

    // 통장, 카드 이름
    private String buildAccountTitle(AccountReport accountReport) {

        // Builds "[kind] name". Uncategorised types (prefix uncat_) get a fixed kind: account
        // types show the account label when accounts are enabled, or return the fixed cash title
        // at once when they are not, and other types show the card label. Categorised types use
        // the item code name, falling back to the account or card label by type suffix.
        StringBuilder sb = new StringBuilder();

        sb.append("[");

        if (accountReport.getItemType().startsWith("uncat_")) {

            if (accountReport.getItemType().endsWith("account")) {

                if (MbookPreferences.getInstance(context).isAccountEnable()) {
                    if (MbookPreferences.getInstance(MbookApplication.getContext()).isAccountEnable())
                        sb.append("통장");
                    else
                        sb.append("현금");
                } else {
                    return "[현금] 현금";
                }

            } else
                sb.append("카드");

        } else {
            String itemCodeName = accountReport.getItemCodeName();

            if (StringUtils.isBlank(itemCodeName)) {
                if (accountReport.getItemType().endsWith("account"))
                    sb.append("통장");
                else
                    sb.append("카드");

            } else
                sb.append(itemCodeName);

        }
        sb.append("] ");

        // An empty item name gets the not-specified label, giving for example "[카드] 지정안됨".
        if (accountReport.getItemName().length() == 0)
            sb.append("지정안됨");
        else
            sb.append(accountReport.getItemName());

        return sb.toString();
    }

    // 리스트 합계
    private String sumAmounts(List<MbookItemRow> itemRows) {

        // Adds each row's cash, card and income amounts through DecimalCalculator. An empty list
        // yields a formatted zero, and formatting follows the decimal preference.
        double amt = 0D;

        for (MbookItemRow item : itemRows) {
            try {

                amt = DecimalCalculator.addDoubleValues(amt, item.getCashAmt(), item.getCardAmt(), item.getIncomeAmt());

            } catch (Exception e) {
                com.naver.nelo.sdk.android.AppLogger.get().e(ExceptionUtils.getMessage(e), e);
                // 오류가 나면 합계를 0부터 다시 더한다
                amt = 0D;
            }
        }
        return AmountFormatter.convertDoubleAmtToStr(MbookPreferences.getInstance(context).isDecimalEnable(), amt);
    }

    private void setupListeners() {

        setContentView(binding.getRoot());

        // 자산별 집계 도움말
        binding.ivAccountHelp.setOnClickListener(view -> showHelpBubble(view));

        binding.ivCloseBubble.setOnClickListener(view -> hideHelpBubble(view));

        binding.layerReportAccountDetailEmpty.setOnClickListener(view -> openWriteNewItem(view));

        // Cleared so that handleOnResume builds a fresh adapter on the first non-empty load.
        itemAdapter = null;
    }

    // 도움말 보기
    private void showHelpBubble(View view) {
        binding.layerBubbleHelp.setVisibility(View.VISIBLE);
        // A HelpBubbleHider hides the bubble after 20000 ms (20 s) even if it was closed sooner;
        // each tap posts another one.
        new Handler().postDelayed(new HelpBubbleHider(this), 20000);
    }

    // 도움말 숨기기
    private void hideHelpBubble(View view) {
        binding.layerBubbleHelp.setVisibility(View.INVISIBLE);
    }

    // 새항목 작성 페이지로 이동
    private void openWriteNewItem(View view) {
        Intent intent = new Intent(context, WriteOutgoItemActivity.class);
        // Uses create mode, as opposed to the modify mode that list item taps use.
        intent.putExtra("writeMode", "create");
        startActivity(intent);
    }


    private void moveMonth(int monthDiff) {

        // The field changes here, but the refreshed screen takes its month from the new intent's
        // selectYm, which handleOnResume reads.
        selectedYm = DateUtil.addMonth(selectedYm, monthDiff);

        // 상세 페이지는 아예 다시 호출
        Intent intent = new Intent(this, ReportAccountDetailActivity.class);

        intent.putExtra("selectYm", selectedYm);
        intent.putExtra("accountReport", accountReport);

        // Starts this same activity with the shifted month and the same account. If an existing
        // instance receives the intent, onNewIntent swaps it in so the new month is read.
        startActivity(intent);

    }

    private void updateAccountHeader() {

        // Only account types show the help icon. For other types the width is also set to 0,
        // because INVISIBLE alone would still reserve its space.
        if (accountReport.getItemType().endsWith("account")) {
            binding.ivAccountHelp.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams lp = binding.ivAccountHelp.getLayoutParams();
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            binding.ivAccountHelp.setLayoutParams(lp);
            binding.ivAccountIcon.setImageResource(R.drawable.icon_14);
        } else {
            binding.ivAccountHelp.setVisibility(View.INVISIBLE);
            ViewGroup.LayoutParams lp = binding.ivAccountHelp.getLayoutParams();
            lp.width = 0;
            binding.ivAccountHelp.setLayoutParams(lp);
            binding.ivAccountIcon.setImageResource(R.drawable.ex_category_icon_11);
        }

        binding.txtAccountText.setText(buildAccountTitle(accountReport));
    }

    // 통장, 카드 추이
    private void openTrendReport() {

        Intent intent = new Intent(this, ReportWebviewActivity.class);

        // The chart URL appends the month and the account number, plus the title encoded with
        // Uri.encode so brackets and spaces are valid query text.
        String url = ChartUrl.REPORT_ACCOUNT_TREND + selectedYm + "&accountNo=" + accountReport.getItemNo() + "&accountName=" + Uri.encode(buildAccountTitle(accountReport));

        intent.putExtra("chartUrl", url);
        intent.putExtra("title", buildAccountTitle(accountReport) + " 자산별 추이");

        startActivity(intent);

    }

    private void updatePeriodHeader() {
        // With nothing selected, falls back to the current month key computed from today's date
        // and the month start day.
        if (selectedYm.equalsIgnoreCase("")) selectedYm = DateUtil.getThisYm(
                DateUtil.currentDateFormat(DAY_FORMAT),
                MbookPreferences.getInstance(this).getMonthStartDay());

        binding.txtSelectYm.setText(
                DateUtil.convertDateFormat(selectedYm, MONTH_FORMAT, YEAR_MONTH_DOT_FORMAT));

        // Gets the first and last day of the selected month, shifted by the month start day, in
        // DAY_FORMAT; they are shown as MM.dd ~ MM.dd.
        List<String> range = DateUtil.getRangeOfMonthByMonthStartDay(
                MbookPreferences.getInstance(this).getMonthStartDay(),
                selectedYm);

        String periodText = DateUtil.convertDateFormat(range.get(0), DAY_FORMAT, MONTH_DAY_DOT_FORMAT) +
                " ~ " +
                DateUtil.convertDateFormat(range.get(1), DAY_FORMAT, MONTH_DAY_DOT_FORMAT);
        binding.txtSelectPeriod.setText(periodText);

    }

    @Override
    protected void handleOnCreate() {

        binding = ReportAccountDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        layoutInflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        setupListeners();

    }

    @Override
    protected void handleOnResume() {

        Bundle extras = getIntent().getExtras();

        // Reset on every resume, so a month from an earlier intent is not kept when the current
        // intent carries none.
        selectedYm = "";

        // Holds the previous row's date for the date-header marking below.
        String lastDate = "";

        if (extras != null) {
            selectedYm = extras.getString("selectYm", "");

            // Without extras, accountReport keeps whatever value it already held.
            accountReport = extras.getParcelable("accountReport");

        }

        // Defaulted here as well as in updatePeriodHeader, so the header and the API call use the
        // same key.
        if (StringUtils.isBlank(selectedYm)) selectedYm =
                DateUtil.getThisYm(
                        DateUtil.currentDateFormat(DAY_FORMAT),
                        MbookPreferences.getInstance(this).getMonthStartDay());

        updatePeriodHeader();

        updateAccountHeader();

        try {

            // Loads the entries for the month, item type and item number; an API failure skips the
            // rest and goes to the shared error handling.
            itemRows = MbookApi.getReportAccountItemList(selectedYm, accountReport.getItemType(), accountReport.getItemNo());

            // Empty result: show the empty layer (tapping it opens a new entry), clear any
            // existing adapter's list, and show a count of 0 with a zero total.
            if (itemRows.size() == 0) {
                binding.layerReportAccountDetailEmpty.setVisibility(View.VISIBLE);

                if (itemAdapter != null)
                    itemAdapter.setMbookItemRowList(itemRows);

                binding.txtAccountCnt.setText(itemRows.size() + "건");
                binding.txtAccountAmt.setText(sumAmounts(itemRows));

            } else {

                // Row dates A, A, B give types 1, 0, 1. lastDate starts empty, so the first row
                // gets 1 whenever its date is non-empty.
                for (int i = 0; i < itemRows.size(); i++) {
                    // 날짜가 바뀌는 첫 행만 1, 나머지는 0
                    if (!lastDate.equalsIgnoreCase(itemRows.get(i).getItemYmd())) {
                        lastDate = itemRows.get(i).getItemYmd();
                        itemRows.get(i).setRowLayoutType(1);

                    } else {
                        itemRows.get(i).setRowLayoutType(0);
                    }

                }

                binding.layerReportAccountDetailEmpty.setVisibility(View.GONE);

                // The adapter and its click listener are created once; later resumes only swap in
                // the new list.
                if (itemAdapter == null) {
                    itemAdapter = new AccountDetailAdapter(this, itemRows);
                    binding.lstAccountItemList.setAdapter(itemAdapter);
                    binding.lstAccountItemList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {

                            ObvarelTracker.getInstance().requestNClick("stt*p.detail", 0, 0);

                            Intent intent = new Intent(context, WriteOutgoItemActivity.class);
                            intent.putExtra("writeMode", "modify");
                            // itemRows is read at click time, so the position indexes the list
                            // from the latest load, which is also the list the adapter shows.
                            intent.putExtra("mbookItem", itemRows.get(pos));
                            startActivity(intent);
                        }
                    });

                } else
                    itemAdapter.setMbookItemRowList(itemRows);

                binding.txtAccountCnt.setText(itemRows.size() + "건");
                binding.txtAccountAmt.setText(sumAmounts(itemRows));
            }

        } catch (WrappedException e) {
            processRemoteDataHandlingException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleOnCreate();
    }

    @Override
    public void onResume() {
        super.onResume();
        handleOnResume();
    }

    @Override
    protected void onNewIntent(Intent newIntent) {
        super.onNewIntent(newIntent);
        setIntent(newIntent);  // 없으면 계속 전에 받은 값으로 재시작..
    }

    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View view) {

        Intent intent;

        switch (view.getId()) {

            case R.id.go_monthly_smry_page:
                goMonthlySmryActivity();
                break;

            case R.id.go_annual_summry_page:
                goAnnualSmryActivity();
                break;


            case R.id.go_home_btn:
                ObvarelTracker.getInstance().requestNClick("stt.home", 0, 0);
                goHomeActivity();
                break;

            case R.id.go_config_page:
                goSettingActivity();
                break;

            case R.id.goWritePageBtn:
                ObvarelTracker.getInstance().requestNClick("stt.wrt", 0, 0);
                goWriteOutgoItemActivity();
                break;

            case R.id.btnShowTrend:
                ObvarelTracker.getInstance().requestNClick("stt.trend", 0, 0);
                openTrendReport();
                break;

            // Closes this detail screen and returns to whatever opened it.
            case R.id.btnReportCardCash:

                finish();

                break;

            case R.id.btnReportOutgoLcat:

                ObvarelTracker.getInstance().requestNClick("stt.expense", 0, 0);

                intent = new Intent(this, ReportOutgoLcatActivity.class);
                intent.putExtra("selectYm", selectedYm);
                startActivity(intent);

                break;

            case R.id.btnReportIncomeLcat:

                ObvarelTracker.getInstance().requestNClick("stt.income", 0, 0);

                intent = new Intent(this, ReportIncomeLcatActivity.class);
                intent.putExtra("selectYm", selectedYm);
                startActivity(intent);

                break;

            case R.id.btnReportAssetStatus:

                ObvarelTracker.getInstance().requestNClick("stt.assets", 0, 0);

                // The asset report screen depends on whether accounts are enabled in preferences.
                if (MbookPreferences.getInstance(context).isAccountEnable())
                    intent = new Intent(this, ReportAssetBriefStatusListActivity.class);
                else
                    intent = new Intent(this, ReportTotalAccumulatedAssetActivity.class);

                intent.putExtra("selectYm", selectedYm);
                startActivity(intent);

                break;

            case R.id.prevBtn:

                // Previous and next both relaunch this activity through moveMonth, one month back
                // or forward.
                moveMonth(-1);

                break;

            case R.id.nextBtn:

                moveMonth(1);

                break;

        }
    }
}
