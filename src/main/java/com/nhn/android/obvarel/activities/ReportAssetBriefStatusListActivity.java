/*
 * Shows a month's asset status: header labels for the selected month and its date range, a chart
 * page in a WebView, and a list of asset rows that a background task builds for that month.
 * handleOnCreate inflates the bindings and initViews sets the content view, configures the WebView
 * and installs an empty adapter. Each resume re-reads the month from the intent, starts a new load
 * task and reloads the chart, and the task's onPostExecute replaces the adapter's rows. onStop
 * cancels a pending task, and month navigation opens a new instance of this screen with the new
 * month.
 */
package com.nhn.android.obvarel.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import app.databinding.ReportAssetStatusListBinding;
import app.databinding.ReportAssetStatusListFooterBinding;

import com.nhn.android.obvarel.contants.ChartUrl;

import com.nhn.android.obvarel.R;
import com.nhn.android.obvarel.adapter.AssetStatusAdapter;
import com.nhn.android.obvarel.handler.AssetStatusRowBuilder;
import com.nhn.android.obvarel.handler.MbookPreferences;
import com.nhn.android.obvarel.model.AssetStatusRow;
import com.nhn.android.obvarel.util.BackgroundTask;
import com.nhn.android.obvarel.util.DateUtil;

import analytics.ObvarelTracker;

import api.exception.WrappedException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.exception.ExceptionUtils;

public class ReportAssetBriefStatusListActivity extends MBookBaseActivity implements View.OnClickListener {

    ListView assetStatusListView;
    /**
     * Most recent load task; kept so onStop can cancel it, and replaced on every resume.
     */
    ReportAssetBriefStatusListActivity.AssetStatusLoadTask loadTask;
    TextView ymLabel;
    TextView periodLabel;

    LayoutInflater inflater;

    WebView reportWebView;
    View emptyLayer;
    View chartLoadingLayer;
    View chartErrorLayer;

    AssetStatusAdapter assetStatusAdapter;

    /**
     * Month as yyyyMM; empty until handleOnResume or updateDateLabels fills in the current month
     * for the user's month start day.
     */
    String selectYm = "";

    private static final String FORMAT_YM = "yyyyMM";
    private static final String FORMAT_YMD = "yyyyMMdd";
    private static final String FORMAT_YM_DOT = "yyyy.MM";
    private static final String FORMAT_MD_DOT = "MM.dd";

    private ReportAssetStatusListBinding binding;
    private ReportAssetStatusListFooterBinding footerBinding;

    /**
     * Opens a new instance of this screen for selectYm shifted by diff months, e.g. -1 from the
     * previous button; selectYm also changes in this instance.
     */
    private void moveMonth(int diff) {
        selectYm = DateUtil.addMonth(selectYm, diff);
        Intent intent = new Intent(ReportAssetBriefStatusListActivity.this, ReportAssetBriefStatusListActivity.class);
        intent.putExtra("selectYm", selectYm);
        startActivity(intent);
    }

    /**
     * The content view is set here rather than in handleOnCreate, so binding and footerBinding
     * must already be inflated when this runs.
     */
    private void initViews() {
        setContentView(binding.getRoot());

        ymLabel = binding.txtSelectYm;
        periodLabel = binding.txtSelectPeriod;

        assetStatusListView = binding.assetStatusList;
        // The footer goes on before setAdapter, as ListView requires on older platform versions.
        assetStatusListView.addFooterView(footerBinding.getRoot());

        chartLoadingLayer = binding.layerChartLoading;
        chartErrorLayer = binding.layerChartError;

        reportWebView = binding.wvReportChart;
        WebSettings webSettings = reportWebView.getSettings();

        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // No cache, so each resume's loadUrl fetches fresh chart data.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);

        reportWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // A minimal initial scale with wide viewport and overview mode makes the chart page fit
        // the view width.
        reportWebView.setInitialScale(1);
        // WebView timers are process-wide and may have been paused by another screen, so they are
        // resumed on setup too.
        reportWebView.resumeTimers();

        reportWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                chartLoadingLayer.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Each load resets both layers so an earlier error does not remain over a new
                // page.
                chartLoadingLayer.setVisibility(View.VISIBLE);
                chartErrorLayer.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only a failed main page shows the error layer; subresource failures are ignored.
                if (!request.isForMainFrame()) {
                    return;
                }
                chartLoadingLayer.setVisibility(View.GONE);
                chartErrorLayer.setVisibility(View.VISIBLE);
            }
        });

        // Starts empty so the list can be shown at once; AssetStatusLoadTask supplies the rows
        // later.
        assetStatusAdapter = new AssetStatusAdapter(context, new ArrayList<AssetStatusRow>());
        assetStatusListView.setAdapter(assetStatusAdapter);
        assetStatusListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is never opened, and positions from getCount upward belong to the
                // footer, which the adapter's count excludes; e.g. with 5 rows only positions 1 to
                // 4 can open details.
                if (position > 0 && position < assetStatusAdapter.getCount()) {
                    AssetStatusRow selectedRow = assetStatusAdapter.getItem(position);

                    // only layout types 0 and 1 open the detail screen
                    switch (selectedRow.getLayoutType()) {
                        case 0:
                        case 1:
                            Intent needInfoIntent = new Intent(context, ReportAssetDetailedStatusListActivity.class);
                            needInfoIntent.putExtra("accountName", selectedRow.getAssetStatusName());
                            needInfoIntent.putExtra("isFirstCashAccount", selectedRow.isFirstCashAccount());
                            needInfoIntent.putExtra("accountNo", selectedRow.getAccountNo());
                            needInfoIntent.putExtra("assetGroupCode", selectedRow.getAssetGroupCode());

                            // The month is passed on so the detail screen covers the same period.
                            needInfoIntent.putExtra("selectYm", selectYm);

                            ObvarelTracker.getInstance().requestNClick("stt*a.detail", position, 0);
                            startActivity(needInfoIntent);
                            break;
                    }
                }

            }
        });
    }

    /**
     * Hands the finished rows to the adapter; only the load task's onPostExecute calls it.
     */
    private void setAssetStatusRows(List<AssetStatusRow> assetStatusRows) {
        assetStatusAdapter.setAssetStatusRowList(assetStatusRows);
    }

    /**
     * doInBackground builds the month's rows and returns them in a map under the key
     * AssetStatusList; any failure or null result becomes an empty list, so the screen shows no
     * rows rather than an error.
     */
    private class AssetStatusLoadTask extends BackgroundTask<Void, Void, Map<String, Object>> {
        @Override
        protected void onCancelled() {
            super.onCancelled();
        }

        @Override
        protected Map<String, Object> doInBackground(Void... params) {
            Map<String, Object> result = new HashMap<String, Object>();
            List<AssetStatusRow> assetStatusRowList = new ArrayList<AssetStatusRow>();
            try {
                // Reads selectYm as handleOnResume set it just before starting the task.
                assetStatusRowList = AssetStatusRowBuilder.getAssetStatusRowList(selectYm);
                if (assetStatusRowList == null) {
                    assetStatusRowList = new ArrayList<AssetStatusRow>();
                }
            } catch(WrappedException e) {
                // The failure is only logged as a warning; the user sees an empty list.
                com.naver.nelo.sdk.android.AppLogger.get().w(ExceptionUtils.getMessage(e), e);
                assetStatusRowList = new ArrayList<AssetStatusRow>();
            }
            result.put("AssetStatusList",assetStatusRowList);
            return result;
        }

        @Override
        protected void onPostExecute(Map<String, Object> result) {
            // Unchecked cast of the value doInBackground stored under the same key.
            List<AssetStatusRow> assetStatusList = (List<AssetStatusRow>) result.get("AssetStatusList");

            setAssetStatusRows(assetStatusList);
        }
    }

    /**
     * Opens the generic report WebView screen on the asset trend chart for selectYm, with a fixed
     * title.
     */
    private void openTrendChart() {
        Intent intent = new Intent(ReportAssetBriefStatusListActivity.this, ReportWebviewActivity.class);
        intent.putExtra("chartUrl", ChartUrl.REPORT_ASSET_STATUS_TREND + selectYm);
        intent.putExtra("title", "자산 추이");
        startActivity(intent);
    }

    /**
     * Sets the month label and the range label; the range's first two entries are start and end in
     * yyyyMMdd, shown as MM.dd ~ MM.dd.
     */
    private void updateDateLabels() {
        if(selectYm.equalsIgnoreCase("")) {
            selectYm = DateUtil.getThisYm(DateUtil.currentDateFormat(FORMAT_YMD), MbookPreferences.getInstance(this).getMonthStartDay());
        }
        ymLabel.setText(DateUtil.convertDateFormat(selectYm, FORMAT_YM, FORMAT_YM_DOT));

        List<String> periodList = DateUtil.getRangeOfMonthByMonthStartDay(MbookPreferences.getInstance(this).getMonthStartDay(), selectYm);
        String startDate = DateUtil.convertDateFormat(periodList.get(0), FORMAT_YMD, FORMAT_MD_DOT);
        String endDate = DateUtil.convertDateFormat(periodList.get(1), FORMAT_YMD, FORMAT_MD_DOT);
        String period = startDate + " ~ " + endDate;
        periodLabel.setText(period);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleOnCreate();
    }


    @Override
    protected void handleOnCreate() {
        // The footer is inflated separately because initViews attaches it to the list as a footer
        // view.
        binding = ReportAssetStatusListBinding.inflate(getLayoutInflater());
        footerBinding = ReportAssetStatusListFooterBinding.inflate(getLayoutInflater());

        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Skipped once onDestroy has cleared the WebView; timers are resumed because onPause
        // pauses them process-wide.
        if (reportWebView != null) {
            reportWebView.onResume();
            reportWebView.resumeTimers();
        }
        handleOnResume();
    }

    @Override
    protected void handleOnResume() {
        // Reading the intent on each resume lets the intent stored by onNewIntent take effect.
        Bundle extras = getIntent().getExtras();
        // Reset so a missing extra falls back to the current month instead of the previous value.
        selectYm = "";
        if (extras != null) {
            selectYm = extras.getString("selectYm", "");
        }

        if (StringUtils.isBlank(selectYm)) {
            selectYm = DateUtil.getThisYm(DateUtil.currentDateFormat(FORMAT_YMD), MbookPreferences.getInstance(this).getMonthStartDay());
        }
        updateDateLabels();

        // A new task on every resume; keeping the reference lets onStop cancel it.
        loadTask = new ReportAssetBriefStatusListActivity.AssetStatusLoadTask();
        loadTask.execute();

        // The chart URL is its constant prefix with the yyyyMM month appended.
        reportWebView.loadUrl(ChartUrl.REPORT_TOTAL_ASSET_STATUS_RATE + selectYm);

    }

    /**
     * Dispatches clicks by view id; report buttons pass selectYm so the next screen shows the same
     * month.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.go_home_btn:
                ObvarelTracker.getInstance().requestNClick("stt.home", 0, 0);
                goHomeActivity();
                break;

            case R.id.goWritePageBtn:
                ObvarelTracker.getInstance().requestNClick("stt.wrt", 0, 0);
                goWriteOutgoItemActivity();
                break;

            case R.id.go_annual_summry_page:
                goAnnualSmryActivity();
                break;

            case R.id.go_monthly_smry_page:
                goMonthlySmryActivity();
                break;

            case R.id.go_config_page:
                goSettingActivity();
                break;

            case R.id.prevBtn:
                moveMonth(-1);
                break;

            case R.id.nextBtn:
                moveMonth(1);
                break;

            case R.id.btnShowTrend:
                ObvarelTracker.getInstance().requestNClick("stt.trend", 0, 0);
                openTrendChart();
                break;

            case R.id.btnReportIncomeLcat:
                ObvarelTracker.getInstance().requestNClick("stt.income", 0, 0);
                intent = new Intent(this, ReportIncomeLcatActivity.class);
                intent.putExtra("selectYm", selectYm);
                startActivity(intent);
                break;

            case R.id.btnReportOutgoLcat:
                ObvarelTracker.getInstance().requestNClick("stt.expense", 0, 0);
                intent = new Intent(this, ReportOutgoLcatActivity.class);
                intent.putExtra("selectYm", selectYm);
                startActivity(intent);
                break;

            case R.id.btnReportCardCash:
                // Opens ReportAccountListActivity on the same month.
                ObvarelTracker.getInstance().requestNClick("stt.payment", 0, 0);
                intent = new Intent(this, ReportAccountListActivity.class);
                intent.putExtra("selectYm", selectYm);
                startActivity(intent);
                break;

            case R.id.layer_empty:
                intent = new Intent(context, WriteOutgoItemActivity.class);
                intent.putExtra("writeMode", "create");
                startActivity(intent);
                break;

            default:
                break;
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Cancels with interruption allowed and drops the reference; the next resume starts a new
        // task.
        if(loadTask != null) {
            loadTask.cancel(true);
            loadTask = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroyed and cleared so the null checks in onResume and onPause skip it.
        if (reportWebView != null) {
            reportWebView.destroy();
            reportWebView = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (reportWebView != null) {
            reportWebView.onPause();
            // pauseTimers stops JavaScript timers for every WebView in the process; onResume
            // resumes them.
            reportWebView.pauseTimers();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Saves the new intent so the next handleOnResume reads its selectYm.
        setIntent(intent);
    }

}
