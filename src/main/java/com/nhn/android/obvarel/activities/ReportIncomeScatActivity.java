/*
 * Shows one month's income for a single large category, with a chart WebView above a list of rows
 * built by ScatReportBuilder. onCreate reads the month, category code and category name from the
 * extras and sets up the WebView. Each onResume reads them again from the current intent, fills in
 * defaults for blank values, redraws the labels, reloads the chart with the category in its query
 * string and fetches the list again. Tapping an MbookItemRow opens it for editing, unless its code
 * marks the start balance, in which case only a notice appears. Month navigation relaunches this
 * screen and carries the category along.
 */
package com.nhn.android.obvarel.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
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
import com.nhn.android.obvarel.adapter.IncomeSubCategoryAdapter;
import com.nhn.android.obvarel.handler.ScatReportBuilder;
import com.nhn.android.obvarel.handler.MbookPreferences;
import com.nhn.android.obvarel.model.MbookItemRow;
import com.nhn.android.obvarel.model.RowItem;
import com.nhn.android.obvarel.util.DateUtil;

import app.databinding.ReportWebviewPortraitBinding;
import app.databinding.ReportIncomeBinding;

import api.exception.WrappedException;

import analytics.ObvarelTracker;

import java.util.List;

import androidx.appcompat.app.AlertDialog;

import org.apache.commons.lang3.StringUtils;

public class ReportIncomeScatActivity extends MBookBaseActivity implements View.OnClickListener {

    /**
     * Taps on rows with this category code show a notice dialog instead of opening the edit
     * screen.
     */
    private static final String START_BALANCE_CAT_CODE = "103002";
    private static final String DATE_FORMAT_YMD = "yyyyMMdd";
    private static final String DATE_FORMAT_YM = "yyyyMM";
    private static final String DATE_FORMAT_DOT_MD = "MM.dd";
    private static final String DATE_FORMAT_DOT_YM = "yyyy.MM";

    /**
     * Built on the first resume with that resume's category code. Later resumes only replace its
     * item list.
     */
    IncomeSubCategoryAdapter catAdapter;
    ReportIncomeBinding binding;

    WebView webView;
    ReportWebviewPortraitBinding webviewHeaderBinding;
    LayoutInflater inflater;

    /**
     * The category code, category name and month key all come from the intent extras. They feed
     * the relaunch intents, the chart URL and the list fetch.
     */
    String lcatCode = "";
    String lcatName = "";
    String selectedYm = "";

    /**
     * Captured in handleOnCreate. handleOnResume declares a local of the same name and reads fresh
     * extras into that instead.
     */
    Bundle extras;
    List<RowItem> mbookItems;
    int currentPage = 1;

    /**
     * Must run after binding is inflated, because it takes both the content view and the chart
     * header from that binding.
     */
    private void initWebView() {
        setContentView(binding.getRoot());
        webviewHeaderBinding = ReportWebviewPortraitBinding.bind(binding.getRoot().findViewById(R.id.webview_header));
        webView = webviewHeaderBinding.wvReportChart;

        // JavaScript and DOM storage are on for the chart page, and the cache is bypassed so that
        // each month's chart is fetched fresh.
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
        // Starting a load shows the spinner and clears any earlier error, and finishing a load
        // hides the spinner. A failed main-frame load shows the error layer, which stays until the
        // next load starts.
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
                // Failures in sub-resources are ignored, so only a failed page load counts as a
                // chart error.
                if (!request.isForMainFrame()) {
                    return;
                }
                webviewHeaderBinding.layerChartLoading.setVisibility(View.GONE);
                webviewHeaderBinding.layerChartError.setVisibility(View.VISIBLE);
            }
        });

        // Cleared so that the first handleOnResume creates the adapter and attaches the click
        // listener.
        catAdapter = null;
    }

    /**
     * Relaunches this screen with the month shifted and the same category code and name, so the
     * new instance shows the same category. For example, an offset of 1 moves to the following
     * month.
     */
    private void moveMonth(int offset) {
        selectedYm = DateUtil.addMonth(selectedYm, offset);

        Intent intent = new Intent(this, ReportIncomeScatActivity.class);
        intent.putExtra("selectYm", selectedYm);
        intent.putExtra("lcatCode", lcatCode);
        intent.putExtra("lcatName", lcatName);
        startActivity(intent);
    }

    /**
     * The category name goes through Uri.encode, so spaces, ampersands or non-ASCII characters
     * cannot break the query string. The category code is appended as it is, and the title puts
     * the category name in front of the fixed label.
     */
    private void openIncomeTrend() {
        Intent intent = new Intent(this, ReportWebviewActivity.class);
        intent.putExtra("chartUrl",
                ChartUrl.REPORT_INCOME_LCAT_TREND + selectedYm + "&lcatCode=" + lcatCode + "&lcatName=" + Uri.encode(lcatName));
        intent.putExtra("title", lcatName + " 수입 추이");
        startActivity(intent);
    }

    /**
     * Sets the month label and the period label. The period comes from the month start day, with
     * index 0 as the start and index 1 as the end, both as yyyyMMdd, shown as "MM.dd ~ MM.dd".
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

        // Extras are read here with no null check, so this screen must be started with extras. Any
        // of the three values may still be null at this point, and handleOnResume overwrites them
        // before they are used.
        extras = getIntent().getExtras();
        selectedYm = extras.getString("selectYm");
        lcatCode = extras.getString("lcatCode");
        lcatName = extras.getString("lcatName");

        initWebView();
    }

    @Override
    protected void handleOnResume() {
        // All three values are read again on every resume from the intent most recently set in
        // onNewIntent, and a missing key becomes an empty string.
        Bundle extras = this.getIntent().getExtras();
        selectedYm = "";

        if (extras != null) {
            selectedYm = extras.getString("selectYm", "");
            lcatCode = extras.getString("lcatCode", "");
            lcatName = extras.getString("lcatName", "");
        }

        // A blank month falls back to the current month, computed with the user's month start day.
        if (StringUtils.isBlank(selectedYm)) {
            selectedYm = DateUtil.getThisYm(DateUtil.currentDateFormat(DATE_FORMAT_YMD),
                    MbookPreferences.getInstance(this).getMonthStartDay());
        }

        // Without a category code, both the code and the name fall back to a fixed default
        // category, so the chart and the fetch always have one to use.
        if (StringUtils.isBlank(lcatCode)) {
            lcatCode = "101";
            lcatName = "주수입";
        }

        bindDateLabels();
        // The month is appended directly to the constant, followed by the category code and the
        // encoded name as extra query parameters. The chart starts loading before the fetch, so it
        // still appears if the fetch fails.
        webView.loadUrl(ChartUrl.REPORT_INCOME_SCAT + selectedYm + "&lcatCode=" + lcatCode + "&lcatName=" + Uri.encode(lcatName));

        // On a remote failure the base class handles it and the method returns early, leaving the
        // list and the empty layer as they were.
        try {
            mbookItems = ScatReportBuilder.getReportIncomeScatList(selectedYm, lcatCode);
        } catch (WrappedException e) {
            processRemoteDataHandlingException(e);
            return;
        }

        if (mbookItems == null || mbookItems.size() == 0) {
            binding.layerEmpty.setVisibility(View.VISIBLE);
        } else {
            binding.layerEmpty.setVisibility(View.GONE);
        }

        // Only the first resume creates the adapter and listener. Later resumes swap the item list
        // but keep the category code the adapter was built with.
        if (catAdapter == null) {
            catAdapter = new IncomeSubCategoryAdapter(this, lcatCode, mbookItems);
            binding.lstCatList.setEmptyView(binding.layerEmpty);
            binding.lstCatList.setAdapter(catAdapter);
            // The listener reads mbookItems at click time, so a position always refers to the list
            // most recently given to the adapter.
            binding.lstCatList.setOnItemClickListener((parent, view, position, id) -> {
                // Only MbookItemRow rows react to taps, and any other row type is ignored.
                if (mbookItems.get(position) instanceof MbookItemRow) {
                    if (StringUtils.equals(((MbookItemRow) mbookItems.get(position)).getCatCode(),
                            START_BALANCE_CAT_CODE)) {
                        // A non-cancelable notice whose single button only dismisses it, so the
                        // start balance row cannot be opened for editing from here.
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setTitle("안내");
                        builder.setMessage("시작금액은 설정 > 통장(현금계좌) 관리\n메뉴에서 수정하실 수 있습니다.");
                        builder.setCancelable(false);
                        builder.setPositiveButton("확인", null);
                        showDialogIfActive(builder.create());
                    } else {
                        ObvarelTracker.getInstance().requestNClick("stt*i.detail", 0, 0);
                        // Opens the entry in modify mode and passes the tapped row itself as the
                        // "mbookItem" extra.
                        Intent intent = new Intent(context, WriteIncomeItemActivity.class);
                        intent.putExtra("writeMode", "modify");
                        intent.putExtra("mbookItem", (MbookItemRow) mbookItems.get(position));
                        startActivity(intent);
                    }
                }
            });
        } else {
            catAdapter.setMobileItemList(mbookItems);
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
                // Picks the asset screen according to whether accounts are enabled in preferences.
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
            case R.id.btnReportIncomeLcat:
                // Closes this screen rather than starting a new large-category report, which
                // returns to whatever screen lies beneath it in the back stack.
                finish();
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
        // The WebView is destroyed and set to null so that the lifecycle null checks skip it
        // afterwards.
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
        // pauseTimers stops JavaScript timers for every WebView in the process, and onResume
        // starts them again.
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
