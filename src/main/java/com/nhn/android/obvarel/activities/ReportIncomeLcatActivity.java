/*
 * Shows one month's income report broken down by large category, with a chart page in a WebView
 * header above a list of category totals. onCreate inflates the layout and sets up the WebView
 * once. Every onResume re-reads the month from the current intent, falls back to the current
 * month, redraws the period labels, reloads the chart and fetches the list again. Month navigation
 * and most buttons launch other activities, passing the month on as the "selectYm" extra, and
 * tapping a category row opens the sub-category report for that category. The adapter is built on
 * the first resume and is only given new data after that.
 */
package com.nhn.android.obvarel.activities;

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

import com.nhn.android.obvarel.contants.ChartUrl;

import com.nhn.android.obvarel.R;
import com.nhn.android.obvarel.adapter.IncomeCategoryAdapter;
import com.nhn.android.obvarel.handler.MbookApi;
import com.nhn.android.obvarel.handler.MbookPreferences;
import com.nhn.android.obvarel.model.CatAmtAnalyze;
import com.nhn.android.obvarel.model.RowItem;
import com.nhn.android.obvarel.util.DateUtil;

import app.databinding.ReportWebviewPortraitBinding;
import app.databinding.ReportIncomeBinding;

import api.exception.WrappedException;

import analytics.ObvarelTracker;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ReportIncomeLcatActivity extends MBookBaseActivity implements View.OnClickListener {

    /**
     * Patterns for converting the month key and the period bounds from their stored form to their
     * display form, for example yyyyMM to yyyy.MM for the month label.
     */
    private static final String DATE_FORMAT_YMD = "yyyyMMdd";
    private static final String DATE_FORMAT_YM = "yyyyMM";
    private static final String DATE_FORMAT_DOT_MD = "MM.dd";
    private static final String DATE_FORMAT_DOT_YM = "yyyy.MM";

    /**
     * Holds the result of the latest successful fetch. The row click listener reads this field at
     * click time, so it indexes the same list that was last handed to the adapter.
     */
    List<RowItem> rowItems;

    IncomeCategoryAdapter catAdapter;
    ReportIncomeBinding binding;

    ReportWebviewPortraitBinding webviewHeaderBinding;
    WebView webView;
    LayoutInflater inflater;

    /**
     * Month key in yyyyMM form, where empty means not chosen yet. handleOnResume replaces it from
     * the intent on every resume.
     */
    String selectedYm = "";

    /**
     * Must run after binding is inflated, because it takes both the content view and the chart
     * header from that binding.
     */
    private void initWebView() {
        setContentView(binding.getRoot());
        webviewHeaderBinding = ReportWebviewPortraitBinding.bind(binding.getRoot().findViewById(R.id.webview_header));
        webView = webviewHeaderBinding.wvReportChart;

        // JavaScript and DOM storage are turned on for the chart page. Caching is off so that each
        // load fetches fresh data for the month.
        WebSettings webViewSettings = webView.getSettings();
        webViewSettings.setJavaScriptEnabled(true);
        webViewSettings.setDefaultTextEncodingName("UTF-8");
        webViewSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webViewSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webViewSettings.setUseWideViewPort(true);
        webViewSettings.setLoadWithOverviewMode(true);
        webViewSettings.setDomStorageEnabled(true);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webView.setInitialScale(1);
        webView.resumeTimers();
        // The client drives the header's two overlay layers. Starting a load shows the spinner and
        // hides any earlier error, finishing a load hides the spinner, and a failed main-frame
        // load replaces the spinner with the error layer, which stays visible until the next load
        // starts.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                webviewHeaderBinding.layerChartLoading.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                webviewHeaderBinding.layerChartLoading.setVisibility(View.VISIBLE);
                webviewHeaderBinding.layerChartError.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Errors in sub-resources such as images or scripts are ignored, so that one
                // failed asset does not mark the whole chart as failed.
                if (!request.isForMainFrame()) {
                    return;
                }
                webviewHeaderBinding.layerChartLoading.setVisibility(View.GONE);
                webviewHeaderBinding.layerChartError.setVisibility(View.VISIBLE);
            }
        });

        // Cleared so that the first handleOnResume builds the adapter and registers the row click
        // listener.
        catAdapter = null;
    }

    /**
     * Starts a new instance of this screen for the shifted month instead of reloading in place.
     * For example, an offset of -1 asks DateUtil for the month before selectedYm, and the new
     * screen reads that month from the "selectYm" extra.
     */
    private void moveMonth(int offset) {
        selectedYm = DateUtil.addMonth(selectedYm, offset);

        Intent intent = new Intent(this, ReportIncomeLcatActivity.class);
        intent.putExtra("selectYm", selectedYm);
        startActivity(intent);
    }

    /**
     * The trend URL is the trend constant with the month key appended directly to it.
     */
    private void openIncomeTrend() {
        Intent intent = new Intent(this, ReportWebviewActivity.class);
        intent.putExtra("chartUrl", ChartUrl.REPORT_INCOME_TREND + selectedYm);
        intent.putExtra("title", "수입 추이");
        startActivity(intent);
    }

    /**
     * Fills in the month label and the date range label. The range depends on the user's month
     * start day, so one report month can span two calendar months. The helper must return the
     * start date at index 0 and the end date at index 1, both as yyyyMMdd, and they are shown as
     * "MM.dd ~ MM.dd".
     */
    private void bindDateLabels() {
        if (selectedYm.equalsIgnoreCase("")) {
            selectedYm = DateUtil.getThisYm(DateUtil.currentDateFormat(DATE_FORMAT_YMD),
                    MbookPreferences.getInstance(this).getMonthStartDay());
        }

        binding.txtSelectYm.setText(DateUtil.convertDateFormat(selectedYm, DATE_FORMAT_YM, DATE_FORMAT_DOT_YM));

        List<String> dateRanges = DateUtil.getRangeOfMonthByMonthStartDay(
                MbookPreferences.getInstance(this).getMonthStartDay(), selectedYm);

        String conjuction = DateUtil.convertDateFormat(dateRanges.get(0), DATE_FORMAT_YMD, DATE_FORMAT_DOT_MD)
                + " ~ " + DateUtil.convertDateFormat(dateRanges.get(1), DATE_FORMAT_YMD, DATE_FORMAT_DOT_MD);
        binding.txtSelectPeriod.setText(conjuction);
    }

    @Override
    protected void handleOnCreate() {
        inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        binding = ReportIncomeBinding.inflate(getLayoutInflater());
        initWebView();
    }

    @Override
    protected void handleOnResume() {
        // Read from the current intent on each resume (onNewIntent replaces that intent), so a
        // resumed instance shows the month it was last launched for.
        Bundle extras = this.getIntent().getExtras();
        selectedYm = "";

        if (extras != null) {
            selectedYm = extras.getString("selectYm", "");
        }

        // A missing or blank extra falls back to the current month, computed with the user's month
        // start day.
        if (StringUtils.isBlank(selectedYm)) {
            selectedYm = DateUtil.getThisYm(DateUtil.currentDateFormat(DATE_FORMAT_YMD),
                    MbookPreferences.getInstance(this).getMonthStartDay());
        }

        bindDateLabels();

        // The chart load starts before the list fetch, so the chart still loads if the fetch
        // throws.
        webView.loadUrl(ChartUrl.REPORT_INCOME_LCAT + selectedYm);

        // On a remote failure the base class handles the error and the method returns early. The
        // previous list, the adapter contents and the empty layer stay unchanged.
        try {
            rowItems = MbookApi.getReportIncomeLcatList(selectedYm);
        } catch (WrappedException e) {
            processRemoteDataHandlingException(e);
            return;
        }

        if (rowItems == null || rowItems.size() == 0) {
            binding.layerEmpty.setVisibility(View.VISIBLE);
        } else {
            binding.layerEmpty.setVisibility(View.GONE);
        }

        // Runs on the first resume only: it creates the adapter and the click listener. Later
        // resumes just hand the new list to the existing adapter.
        if (catAdapter == null) {
            catAdapter = new IncomeCategoryAdapter(this, rowItems);
            binding.lstCatList.setEmptyView(binding.layerEmpty);
            binding.lstCatList.setAdapter(catAdapter);
            binding.lstCatList.setOnItemClickListener((parent, view, position, id) -> {
                ObvarelTracker.getInstance().requestNClick("stt*i.ctg", 0, 0);

                Intent intent = new Intent(context, ReportIncomeScatActivity.class);
                intent.putExtra("selectYm", selectedYm);
                // the large category code is the first three characters of the category code
                intent.putExtra("lcatCode", ((CatAmtAnalyze) rowItems.get(position)).getCatCode().substring(0, 3));
                intent.putExtra("lcatName", ((CatAmtAnalyze) rowItems.get(position)).getCatName());
                startActivity(intent);
            });
        } else {
            catAdapter.setCatAmtAnalyzeList(rowItems);
        }
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.nextBtn:
                moveMonth(1);
                break;
            case R.id.prevBtn:
                moveMonth(-1);
                break;
            case R.id.go_home_btn:
                ObvarelTracker.getInstance().requestNClick("stt.home", 0, 0);
                goHomeActivity();
                break;
            case R.id.layer_empty:
                intent = new Intent(context, WriteIncomeItemActivity.class);
                intent.putExtra("writeMode", "create");
                startActivity(intent);
                break;
            case R.id.btnReportCardCash:
                ObvarelTracker.getInstance().requestNClick("stt.payment", 0, 0);
                intent = new Intent(this, ReportAccountListActivity.class);
                intent.putExtra("selectYm", selectedYm);
                startActivity(intent);
                break;
            case R.id.btnReportOutgoLcat:
                ObvarelTracker.getInstance().requestNClick("stt.expense", 0, 0);
                intent = new Intent(this, ReportOutgoLcatActivity.class);
                intent.putExtra("selectYm", selectedYm);
                startActivity(intent);
                break;
            case R.id.btnReportAssetStatus:
                ObvarelTracker.getInstance().requestNClick("stt.assets", 0, 0);
                // Opens the brief asset status list when accounts are enabled in preferences, and
                // the accumulated asset report otherwise.
                if (MbookPreferences.getInstance(context).isAccountEnable()) {
                    intent = new Intent(this, ReportAssetBriefStatusListActivity.class);
                } else {
                    intent = new Intent(this, ReportTotalAccumulatedAssetActivity.class);
                }
                intent.putExtra("selectYm", selectedYm);
                startActivity(intent);
                break;
            case R.id.btnShowTrend:
                ObvarelTracker.getInstance().requestNClick("stt.trend", 0, 0);
                openIncomeTrend();
                break;
            case R.id.goWritePageBtn:
                ObvarelTracker.getInstance().requestNClick("stt.wrt", 0, 0);
                goWriteOutgoItemActivity();
                break;
            case R.id.go_monthly_smry_page:
                goMonthlySmryActivity();
                break;
            case R.id.go_annual_summry_page:
                goAnnualSmryActivity();
                break;
            case R.id.go_config_page:
                goSettingActivity();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleOnCreate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    @Override
    public void onPause() {
        // pauseTimers pauses JavaScript timers for every WebView in the process, which is why
        // onResume calls resumeTimers to match.
        super.onPause();
        if (webView != null) {
            webView.onPause();
            webView.pauseTimers();
        }
    }

    @Override
    public void onResume() {
        // The WebView is resumed before handleOnResume starts the new chart load.
        super.onResume();
        if (webView != null) {
            webView.onResume();
            webView.resumeTimers();
        }
        handleOnResume();
    }
}
