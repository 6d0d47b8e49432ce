/*
 * Shows the result of a keyword search over a date range, split into an expense tab and an income
 * tab. The search text, the yyyyMMdd start and end dates, the caller name and previousYmd arrive
 * as intent extras, and every onResume starts a SearchTask that fetches a SearchResult off the
 * main thread. Its onPostExecute hands the result to showResult, which marks each row that opens a
 * new day, builds one adapter per tab and calls showTab for the tab last shown. The tab switch and
 * the list click handler share currentTab, currentItems and searchResult, so a click opens the row
 * at that position in the list showTab last set.
 */
package com.nhn.android.obvarel.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nhn.android.obvarel.R;
import com.nhn.android.obvarel.handler.MbookPreferences;
import com.nhn.android.obvarel.handler.MbookApi;
import com.nhn.android.obvarel.model.MbookItemRow;
import com.nhn.android.obvarel.model.SearchResult;
import com.nhn.android.obvarel.util.AmountFormatter;
import com.nhn.android.obvarel.util.BackgroundTask;
import com.nhn.android.obvarel.util.DateUtil;
import com.nhn.android.obvarel.adapter.SearchResultAdapter;

import app.databinding.SearchResultBinding;

import api.exception.WrappedException;

import com.naver.nelo.sdk.android.AppLogger;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.exception.ExceptionUtils;

/**
 * 검색 결과 화면
 */
public class SearchResultActivity extends MBookBaseActivity implements View.OnClickListener {

    /**
     * Format of the dates received in the extras and passed to MbookApi.
     */
    private static final String DATE_PATTERN_COMPACT = "yyyyMMdd";

    /**
     * Format used only for the two date labels.
     */
    private static final String DATE_PATTERN_DOT = "yyyy.MM.dd";

    /**
     * Color of the count and total on the income tab; COLOR_OUTGO plays the same role on the
     * expense tab.
     */
    private static final String COLOR_INCOME = "#27688C";

    private static final String COLOR_OUTGO = "#f04146";

    // -- views --
    private TextView searchStartDateText;

    private TextView searchEndDateText;

    private View summarySection;

    private View outgoTab;

    private View incomeTab;

    private TextView outgoCountText;

    private TextView incomeCountText;

    private ListView resultListView;

    private TextView resultCountText;

    private TextView sumLabelText;

    private TextView sumAmountText;

    private TextView searchTextView;

    private RelativeLayout loadingLayout;

    private View emptyLayout;
    private View resultListLayout;

    // -- members --
    private String searchText;

    private String searchStartYmd;

    private String searchEndYmd;

    private String callingActivityClassName;

    private String previousYmd;

    /**
     * Latest result. SearchTask.doInBackground writes it, and showResult then replaces it with the
     * same object or, for null, with an empty SearchResult.
     */
    private SearchResult searchResult;

    /**
     * 0 for expenses, 1 for income. It is kept across reloads so a new result reopens the same
     * tab.
     */
    private int currentTab = 0;

    /**
     * Day of the previous row while showResult groups rows; it is reset before each list.
     */
    private String lastItemYmd = "";

    /**
     * Item list of the visible tab, indexed by list position when a row is clicked.
     */
    private List<MbookItemRow> currentItems;

    /**
     * Rows handed to the expense adapter; cleared and refilled on every result.
     */
    List<MbookItemRow> outgoRows = new ArrayList<>();

    List<MbookItemRow> incomeRows = new ArrayList<>();

    private SearchResultAdapter incomeAdapter;

    private SearchResultAdapter outgoAdapter;

    /**
     * Running fetch, kept so onStop can cancel it.
     */
    private SearchTask searchTask;

    private SearchResultBinding binding;

    /**
     * Must run after the binding is inflated. A row click opens the write screen for the current
     * tab in modify mode, with the clicked row as mbookItem.
     */
    private void bindViews() {
        loadingLayout = binding.rlLoading;

        outgoTab = binding.rlSearchOutgoResult;
        incomeTab = binding.rlSearchIncomeResult;

        outgoCountText = binding.tvOutgoItemCount;
        incomeCountText = binding.tvIncomeItemCount;

        resultListView = binding.lvSearchResult;

        resultCountText = binding.tvSearchCount;
        sumLabelText = binding.tvSearchSumAmtLabel;
        sumAmountText = binding.tvSearchSumAmt;
        searchTextView = binding.tvSearchText;

        searchStartDateText = binding.tvSearchDurationStartDate;
        searchEndDateText = binding.tvSearchDurationEndDate;

        summarySection = binding.llSearchSum;
        emptyLayout = binding.rlSearchResultEmpty;
        resultListLayout = binding.rlSearchResultList;

        resultListView = binding.lvSearchResult;

        resultListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent;
                if (currentTab == 0) {
                    intent = new Intent(context, WriteOutgoItemActivity.class);
                } else {
                    intent = new Intent(context, WriteIncomeItemActivity.class);
                }

                intent.putExtra("writeMode", "modify");

                intent.putExtra("mbookItem", currentItems.get(position));
                startActivity(intent);
            }
        });
    }

    /**
     * Requires showResult to have set searchResult and built both adapters. With a zero count, the
     * list and summary are hidden and the empty view is shown, leaving currentItems and the list
     * adapter as they were. The count, label and total are updated either way, with the total
     * formatted with or without decimals according to the saved preference.
     */
    private void showTab(int tab) {

        if (tab == 0) {
            currentTab = 0;
            outgoTab.setBackgroundResource(R.drawable.title_btn_bg_01_on);
            incomeTab.setBackgroundResource(R.drawable.report_right_menu_selector);

            if (searchResult.getOutgoSearchResultCnt() == 0) {
                resultListLayout.setVisibility(View.GONE);
                summarySection.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
            } else {
                resultListLayout.setVisibility(View.VISIBLE);
                summarySection.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
                currentItems = searchResult.getSearchOutgoItemList();
                resultListView.setAdapter(outgoAdapter);
            }

            resultCountText.setTextColor(Color.parseColor(COLOR_OUTGO));
            resultCountText.setText(String.valueOf(searchResult.getOutgoSearchResultCnt()));
            sumLabelText.setText("지출합계 ");
            sumAmountText.setTextColor(Color.parseColor(COLOR_OUTGO));
            // The total comes from the adapter, which was built from the same rows as the list.
            sumAmountText.setText(AmountFormatter.convertDoubleAmtToStr(MbookPreferences.getInstance(context).isDecimalEnable(),

                    outgoAdapter.getSearchResultTotalAmt()));

        } else {
            currentTab = 1;
            outgoTab.setBackgroundResource(R.drawable.report_left_menu_selector);
            incomeTab.setBackgroundResource(R.drawable.title_btn_bg_03_on);

            if (searchResult.getIncomeSearchResultCnt() == 0) {
                resultListLayout.setVisibility(View.GONE);
                summarySection.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
            } else {
                resultListLayout.setVisibility(View.VISIBLE);
                summarySection.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
                currentItems = searchResult.getSearchIncomeItemList();
                resultListView.setAdapter(incomeAdapter);
            }

            resultCountText.setTextColor(Color.parseColor(COLOR_INCOME));
            resultCountText.setText(String.valueOf(searchResult.getIncomeSearchResultCnt()));
            sumLabelText.setText("수입합계 ");
            sumAmountText.setTextColor(Color.parseColor(COLOR_INCOME));

            sumAmountText.setText(AmountFormatter.convertDoubleAmtToStr(MbookPreferences.getInstance(context).isDecimalEnable(),
                    incomeAdapter.getSearchResultTotalAmt()));
        }

    }

    /**
     * A null result becomes an empty SearchResult, so the counts and tabs still render.
     */
    private void showResult(SearchResult result) {

        if (result == null) {
            searchResult = new SearchResult();
        } else {
            searchResult = result;
        }

        outgoCountText.setText("지출 (" + String.valueOf(searchResult.getOutgoSearchResultCnt()) + ")");
        incomeCountText.setText("수입 (" + String.valueOf(searchResult.getIncomeSearchResultCnt()) + ")");

        lastItemYmd = "";
        outgoRows.clear();

        if (searchResult.getSearchOutgoItemList() != null) {
            // Rows are expected grouped by day. A row whose day differs, ignoring case, from the
            // previous row's day gets layout type 1; the rest get 0. Days A, A, B give 1, 0, 1,
            // while A, B, A give 1, 1, 1. The row objects are changed in place.
            for (MbookItemRow row : searchResult.getSearchOutgoItemList()) {
                // first row of each day gets the date label layout
                if (!StringUtils.equalsIgnoreCase(lastItemYmd, row.getItemYmd())) {
                    row.setRowLayoutType(1);
                    lastItemYmd = row.getItemYmd();
                } else {
                    row.setRowLayoutType(0);
                }
                outgoRows.add(row);
            }
        }

        // Reset so the income grouping does not continue from the last expense day.
        lastItemYmd = "";

        incomeRows.clear();

        if (searchResult.getSearchIncomeItemList() != null) {
            for (MbookItemRow row : searchResult.getSearchIncomeItemList()) {
                if (!StringUtils.equalsIgnoreCase(lastItemYmd, row.getItemYmd())) {
                    row.setRowLayoutType(1);
                    lastItemYmd = row.getItemYmd();
                } else {
                    row.setRowLayoutType(0);
                }
                incomeRows.add(row);
            }
        }

        // Adapters are rebuilt for each result; 0 and 1 match the tab numbers used by showTab.
        outgoAdapter = new SearchResultAdapter(this, 0, outgoRows);
        incomeAdapter = new SearchResultAdapter(this, 1, incomeRows);

        // Reopens the tab the user was on before the reload.
        showTab(currentTab);

    }

    @Override
    public void handleNetworkRetryAlertCancel() {
        // Called when the network retry prompt is dismissed; hides the loading overlay so the
        // screen accepts touches again.
        loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void handleOnResume() {
        // A new task starts on every resume, so returning from an edit screen fetches the list
        // again.
        searchTask = new SearchTask();
        searchTask.execute();

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.rl_search_cancel:
                // Same rule as the input screen: names ending in MonthlySmryActivity return to the
                // monthly summary, and all others go to the annual one.
                if (callingActivityClassName.endsWith("MonthlySmryActivity")) {
                    goMonthlySmryActivity(previousYmd);
                } else {
                    goAnnualSmryActivity(previousYmd);
                }
                break;
            case R.id.iv_search_text_clear:
                // Opens a new search input screen with the same caller and previousYmd.
                goSearchActivity(callingActivityClassName, previousYmd);
                break;
            case R.id.rl_search_text:
                finish();
                break;
            case R.id.rl_search_button:
                reload();
                break;

            case R.id.rl_search_outgo_result:
                showTab(0);
                break;
            case R.id.rl_search_income_result:
                showTab(1);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = SearchResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Bundle extra = getIntent().getExtras();

        if (extra != null) {
            // 전달받은 Data 저장
            searchText = extra.getString("searchText");
            // Dates arrive as yyyyMMdd and are converted to yyyy.MM.dd only for display below.
            searchStartYmd = extra.getString("searchDurationStartDate");
            searchEndYmd = extra.getString("searchDurationEndDate");
            callingActivityClassName = extra.getString("callingActivityClassName");
            previousYmd = extra.getString("previousYmd");
        }
        bindViews();

        searchTextView.setText(searchText);
        searchStartDateText.setText(DateUtil.convertDateFormat(searchStartYmd, DATE_PATTERN_COMPACT,
                DATE_PATTERN_DOT));
        searchEndDateText.setText(DateUtil.convertDateFormat(searchEndYmd, DATE_PATTERN_COMPACT, DATE_PATTERN_DOT));

        // The overlay consumes every touch, so the views beneath cannot be used while it is
        // visible.
        loadingLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    @Override
    public void onPause() {

        super.onPause();

        // Cleared on pause; showResult also resets it before each grouping pass.
        lastItemYmd = "";
    }

    @Override
    public void onResume() {
        super.onResume();

        handleOnResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Requests cancellation with interruption and drops the reference; the next onResume
        // creates a new task.
        if (searchTask != null) {
            searchTask.cancel(true);
            searchTask = null;
        }
    }

    private class SearchTask extends BackgroundTask<Void, Void, SearchResult> {

        @Override
        protected void onCancelled() {
            // Hides the overlay when the task is cancelled.
            loadingLayout.setVisibility(View.GONE);
        }

        @Override
        protected void onPreExecute() {
            // Registers the network callback and, if offline, waits via waitForNetwork(4). If
            // still offline, it shows the retry dialog instead of the loading overlay.
            networkUtil.registerNetworkCallback();

            if (!networkUtil.isNetworkConnected) {
                waitForNetwork(4);
            }

            if (!networkUtil.isNetworkConnected) {
                showNetworkRetryDialog();
            } else {
                loadingLayout.setVisibility(View.VISIBLE);
            }

        }

        @Override
        protected SearchResult doInBackground(Void... params) {

            try {
                // Runs off the main thread and writes the shared field directly; onPostExecute
                // then receives the same object.
                searchResult = MbookApi.getSearchResult(searchText, searchStartYmd, searchEndYmd);
            } catch (WrappedException e) {
                // An API failure is logged as a warning and yields an empty result, so the screen
                // shows zero counts rather than an error.
                searchResult = new SearchResult();
                AppLogger.get().w(ExceptionUtils.getMessage(e), e);
            }

            return searchResult;
        }

        @Override
        protected void onPostExecute(SearchResult result) {
            // The overlay is hidden before the lists are rebuilt.
            loadingLayout.setVisibility(View.GONE);

            showResult(result);
        }

    }
}
