/*
 * Lists one month's spending for one top-level category, broken down by sub-category, under a
 * WebView chart of the same selection. The month (yyyyMM), the three-character lcatCode and its
 * display name arrive as extras, which each resume rereads. A blank month falls back to the
 * current one under the month start day, and a blank code falls back to 001. The chart URL and
 * ScatReportBuilder both receive the month and code, and in the resulting list only MbookItemRow
 * rows open the entry editor in modify mode. Month arrows relaunch this activity carrying all
 * three values.
 */
package com.nhn.android.obvarel.activities;

import android.content.Context;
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
import android.widget.AdapterView;

import com.nhn.android.obvarel.contants.ChartUrl;

import com.nhn.android.obvarel.R;
import com.nhn.android.obvarel.adapter.OutgoSubCategoryAdapter;
import com.nhn.android.obvarel.handler.MbookPreferences;
import com.nhn.android.obvarel.handler.ScatReportBuilder;
import com.nhn.android.obvarel.model.MbookItemRow;
import com.nhn.android.obvarel.model.RowItem;
import com.nhn.android.obvarel.util.DateUtil;

import app.databinding.ReportOutgoBinding;
import app.databinding.ReportWebviewPortraitBinding;

import api.exception.WrappedException;

import analytics.ObvarelTracker;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 소분류별 지출 보고서.
 * 소분류 금액 별로 지출 현황을 리스팅 한다.
 */
public class ReportOutgoScatActivity extends MBookBaseActivity implements View.OnClickListener {

    /**
     * selectYm is stored as yyyyMM, for example 202403, and shown as 2024.03. Period bounds come
     * back as yyyyMMdd and are shown as month.day.
     */
    private static final String YM_FORMAT = "yyyyMM";
    private static final String YMD_FORMAT = "yyyyMMdd";

    private static final String YM_DISPLAY_FORMAT = "yyyy.MM";
    private static final String MD_DISPLAY_FORMAT = "MM.dd";

    /**
     * Inflated in handleOnCreate before initWebView installs it. headerBinding wraps the included
     * chart header with its loading and error layers.
     */
    ReportOutgoBinding binding;
    ReportWebviewPortraitBinding headerBinding;

    LayoutInflater inflater;

    /**
     * 선택된 연월 정보이다
     */
    String selectYm = "";

    /**
     * 선택된 대분류 코드
     */
    String lcatCode = "";
    /**
     * 선택된 대분류 명
     */
    String lcatName = "";

    int pageIndex = 1;

    /**
     * The adapter is built on the first resume only. The click listener reads scatItems when a row
     * is clicked, so the two must stay index-aligned.
     */
    OutgoSubCategoryAdapter scatAdapter;
    List<RowItem> scatItems;

    /**
     * 차트를 보여줄 웹뷰
     */
    WebView webView;

    private void initWebView() {
        setContentView(binding.getRoot());

        headerBinding = ReportWebviewPortraitBinding.bind(binding.getRoot().findViewById(R.id.webview_header));
        webView = headerBinding.wvReportChart;

        // LOAD_NO_CACHE makes each month or category switch fetch fresh chart data. JavaScript and
        // DOM storage are on for the chart page.
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);

        // resumeTimers is needed because pauseTimers in onPause stops timers for every WebView in
        // the process.
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webView.setInitialScale(1);
        webView.resumeTimers();

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Each new load shows the spinner and clears an error left by a previous failure.
                headerBinding.layerChartLoading.setVisibility(View.VISIBLE);
                headerBinding.layerChartError.setVisibility(View.GONE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // This also runs after a failed load, so it only hides the spinner and leaves the
                // error layer visible.
                headerBinding.layerChartLoading.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Subresource failures are ignored, so only a failed main page shows the error
                // layer.
                if (!request.isForMainFrame()) {
                    return;
                }
                headerBinding.layerChartLoading.setVisibility(View.GONE);
                headerBinding.layerChartError.setVisibility(View.VISIBLE);
            }
        });

        // Cleared so that the first handleOnResume creates the adapter and list listener.
        scatAdapter = null;
    }

    /**
     * 현재 설정된 연월 정보에서 eodd에 입력된 오프셋만큼 달을 이동시킨다.
     *
     * @param eodd 증감값
     */
    private void moveMonth(int eodd) {
        // The code and name travel with the shifted month. Without them the relaunched screen
        // would fall back to category 001.
        selectYm = DateUtil.addMonth(selectYm, eodd);

        Intent intent = new Intent(this, ReportOutgoScatActivity.class);
        intent.putExtra("selectYm", selectYm);
        intent.putExtra("lcatCode", lcatCode);
        intent.putExtra("lcatName", lcatName);

        startActivity(intent);
    }

    /**
     * 월별지출 추이 웹뷰를 연다.
     */
    private void openTrendWebView() {
        Intent intent = new Intent(this, ReportWebviewActivity.class);
        // lcatName is percent-encoded with Uri.encode because it can be non-ASCII, as the default
        // name is. lcatCode is appended unchanged.
        intent.putExtra("chartUrl", ChartUrl.REPORT_OUTGO_LCAT_TREND + selectYm + "&lcatCode=" + lcatCode + "&lcatName=" + Uri.encode(lcatName));
        intent.putExtra("title", lcatName + " 지출 추이");

        startActivity(intent);
    }


    /**
     * 선택된 기간 정보를 표시한다.
     */
    private void updatePeriodHeader() {
        // Fallback for an empty month. It derives the current yyyyMM from today's date and the
        // configured month start day.
        if (selectYm.equalsIgnoreCase("")) {
            String today = DateUtil.currentDateFormat(YMD_FORMAT);
            selectYm = DateUtil.getThisYm(
                    today,
                    MbookPreferences.getInstance(this).getMonthStartDay()
            );
        }

        binding.txtSelectYm.setText(DateUtil.convertDateFormat(selectYm, YM_FORMAT, YM_DISPLAY_FORMAT));

        // The first two entries of the range are the start and end dates in yyyyMMdd, shown, for
        // example, as "03.25 ~ 04.24".
        List<String> ymdRange = DateUtil.getRangeOfMonthByMonthStartDay(
                MbookPreferences.getInstance(this).getMonthStartDay(),
                selectYm
        );
        String selectPeriodText = String.format(
                "%s ~ %s",
                DateUtil.convertDateFormat(ymdRange.get(0), YMD_FORMAT, MD_DISPLAY_FORMAT),
                DateUtil.convertDateFormat(ymdRange.get(1), YMD_FORMAT, MD_DISPLAY_FORMAT)
        );
        binding.txtSelectPeriod.setText(selectPeriodText);
    }

    @Override
    protected void handleOnCreate() {
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Must be inflated before initWebView reads the header from it and sets it as content.
        binding = ReportOutgoBinding.inflate(getLayoutInflater());

        initWebView();
    }

    @Override
    protected void handleOnResume() {
        Bundle extras = getIntent().getExtras();

        // Only selectYm is reset. lcatCode and lcatName are overwritten only when extras exist, so
        // without extras they keep their previous values.
        selectYm = "";
        if (extras != null) {
            selectYm = extras.getString("selectYm", "");
            lcatCode = extras.getString("lcatCode", "");
            lcatName = extras.getString("lcatName", "");
        }

        if (StringUtils.isBlank(selectYm)) {
            String today = DateUtil.currentDateFormat(YMD_FORMAT);
            selectYm = DateUtil.getThisYm(
                    today,
                    MbookPreferences.getInstance(this).getMonthStartDay()
            );
        }

        // With no category given, code 001 and its display name are set together, so the chart
        // query, the list and the trend title stay consistent.
        if (StringUtils.isBlank(lcatCode)) {
            lcatCode = "001";
            lcatName = "식비";
        }

        updatePeriodHeader();

        // The chart URL carries the month, the code and the encoded name. It is loaded before the
        // list fetch, so it still loads if the fetch fails.
        webView.loadUrl(ChartUrl.REPORT_OUTGO_SCAT + selectYm + "&lcatCode=" + lcatCode + "&lcatName=" + Uri.encode(lcatName));

        // 목록리스트를 출력해준다.
        try {
            scatItems = ScatReportBuilder.getReportOutgoScatList(selectYm, lcatCode);
        } catch (WrappedException e) {
            // On failure the base class handles the error, and the adapter keeps its previous
            // list.
            processRemoteDataHandlingException(e);
            return;
        }
        if (scatItems == null || scatItems.size() == 0) {
            // Set directly because the list only gets layerEmpty as its empty view when the
            // adapter is first created below.
            binding.layerEmpty.setVisibility(View.VISIBLE);
        } else {
            binding.layerEmpty.setVisibility(View.GONE);
        }

        if (scatAdapter == null) {
            scatAdapter = new OutgoSubCategoryAdapter(this, lcatCode, scatItems);

            binding.lstCatList.setEmptyView(binding.layerEmpty);
            binding.lstCatList.setAdapter(scatAdapter);
            binding.lstCatList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Rows of any other RowItem type do nothing when tapped. An MbookItemRow is
                    // passed whole as the "mbookItem" extra for editing.
                    if (scatItems.get(position) instanceof MbookItemRow) {
                        ObvarelTracker.getInstance().requestNClick("stt*e.detail", 0, 0);

                        Intent intent = new Intent(context, WriteOutgoItemActivity.class);

                        intent.putExtra("writeMode", "modify");
                        intent.putExtra("mbookItem", (MbookItemRow) scatItems.get(position));

                        startActivity(intent);
                    }
                }

            });
        } else {
            // Later resumes reuse the adapter with the new list, which the listener also reads
            // through scatItems.
            scatAdapter.setMobileItemList(scatItems);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs right after super.onCreate, so binding and webView exist before the first onResume.
        handleOnCreate();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent lets the next handleOnResume read the month and category
        // from the newest launch.
        setIntent(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Nulled so that onPause and onResume skip a destroyed WebView.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (webView != null) {
            webView.onPause();
            webView.pauseTimers();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The WebView is resumed before handleOnResume issues the new loadUrl.
        if (webView != null) {
            webView.onResume();
            webView.resumeTimers();
        }

        handleOnResume();
    }

    @Override
    public void onClick(View v) {
        // Report buttons pass the current selectYm so sibling reports open on the same month.
        switch (v.getId()) {
            case R.id.btnReportIncomeLcat:
                ObvarelTracker.getInstance().requestNClick("stt.income", 0, 0);
                Intent incomeIntent = new Intent(this, ReportIncomeLcatActivity.class);
                incomeIntent.putExtra("selectYm", selectYm);
                startActivity(incomeIntent);
                break;

            case R.id.btnReportOutgoLcat:
                // Finishes instead of launching anything, which returns to the activity beneath
                // this one on the back stack.
                finish();
                break;

            case R.id.btnReportCardCash:
                ObvarelTracker.getInstance().requestNClick("stt.payment", 0, 0);
                Intent cardCashIntent = new Intent(this, ReportAccountListActivity.class);
                cardCashIntent.putExtra("selectYm", selectYm);
                startActivity(cardCashIntent);
                break;

            case R.id.btnReportAssetStatus:
                ObvarelTracker.getInstance().requestNClick("stt.assets", 0, 0);
                Intent assetIntent;
                // The asset button opens the brief status list when accounts are enabled in
                // preferences, and the accumulated asset report otherwise.
                if (MbookPreferences.getInstance(context).isAccountEnable()) {
                    assetIntent = new Intent(this, ReportAssetBriefStatusListActivity.class);
                } else {
                    assetIntent = new Intent(this, ReportTotalAccumulatedAssetActivity.class);
                }

                assetIntent.putExtra("selectYm", selectYm);
                startActivity(assetIntent);
                break;

            case R.id.btnShowTrend:
                ObvarelTracker.getInstance().requestNClick("stt.trend", 0, 0);
                openTrendWebView();
                break;

            case R.id.layer_empty:
                Intent writeIntent = new Intent(context, WriteOutgoItemActivity.class);
                writeIntent.putExtra("writeMode", "create");
                startActivity(writeIntent);
                break;

            case R.id.prevBtn:
                moveMonth(-1);
                break;

            case R.id.nextBtn:
                moveMonth(1);
                break;

            case R.id.go_home_btn:
                ObvarelTracker.getInstance().requestNClick("stt.home", 0, 0);
                goHomeActivity();
                break;

            case R.id.goWritePageBtn:
                ObvarelTracker.getInstance().requestNClick("stt.wrt", 0, 0);
                goWriteOutgoItemActivity();
                break;

            case R.id.go_config_page:
                goSettingActivity();
                break;

            case R.id.go_monthly_smry_page:
                goMonthlySmryActivity();
                break;
            case R.id.go_annual_summry_page:
                goAnnualSmryActivity();
                break;
        }
    }
}
