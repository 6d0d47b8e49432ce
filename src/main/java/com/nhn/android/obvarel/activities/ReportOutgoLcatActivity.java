/*
 * Shows one month's spending grouped by top-level category, with a chart page in a WebView header
 * above a list filled from MbookApi. The month travels as a yyyyMM string in the "selectYm" extra.
 * Each resume rereads it from the current intent, or falls back to the month that holds today
 * under the user's month start day, then redraws the period header, reloads the chart and
 * refreshes the list. Month arrows relaunch this activity with a shifted month, list rows open the
 * sub-category report, and other buttons hand the same month to sibling reports. Two back presses
 * within two seconds ask IntroActivity to close the app.
 */
package com.nhn.android.obvarel.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.Toast;

import com.nhn.android.obvarel.contants.ChartUrl;

import com.navercorp.ntracker.ntrackersdk.NTracker;
import com.nhn.android.obvarel.R;
import com.nhn.android.obvarel.adapter.OutgoCategoryAdapter;
import com.nhn.android.obvarel.handler.MbookApi;
import com.nhn.android.obvarel.handler.MbookPreferences;
import com.nhn.android.obvarel.model.CatAmtAnalyze;
import com.nhn.android.obvarel.model.RowItem;
import com.nhn.android.obvarel.util.DateUtil;

import app.databinding.ReportOutgoBinding;
import app.databinding.ReportWebviewPortraitBinding;

import api.exception.WrappedException;

import analytics.ObvarelTracker;

import java.util.Calendar;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 대분류별 지출 보고서.
 * 리스트뷰 형태로 보여준다.
 */
public class ReportOutgoLcatActivity extends MBookBaseActivity implements View.OnClickListener {

    /**
     * These are the parse and display patterns given to DateUtil. selectYm is stored as yyyyMM,
     * for example 202403, and shown as 2024.03. Period bounds come back as yyyyMMdd and are shown
     * as month.day.
     */
    private static final String YM_FORMAT = "yyyyMM";
    private static final String YMD_FORMAT = "yyyyMMdd";

    private static final String YM_DISPLAY_FORMAT = "yyyy.MM";
    private static final String MD_DISPLAY_FORMAT = "MM.dd";

    /**
     * The root binding is inflated in handleOnCreate and must exist before initWebView sets it as
     * content. headerBinding wraps the included webview_header layout, which holds the chart
     * together with its loading and error layers.
     */
    ReportOutgoBinding binding;
    ReportWebviewPortraitBinding headerBinding;

    LayoutInflater inflater;

    /**
     * 선택된 연월 정보
     */
    String selectYm = "";

    /**
     * The adapter is created on the first resume only, and later resumes swap its list. The row
     * click listener reads lcatItems when a row is clicked, so lcatItems must stay index-aligned
     * with what the adapter shows.
     */
    OutgoCategoryAdapter catAmtAdapter;
    List<RowItem> lcatItems;

    /**
     * 차트를 보여줄 웹뷰
     */
    WebView webView;

    /**
     * 웹뷰 초기화
     */
    private void initWebView() {
        // Installs the root inflated in handleOnCreate as the screen, then binds the chart header
        // found inside it.
        setContentView(binding.getRoot());

        headerBinding = ReportWebviewPortraitBinding.bind(binding.getRoot().findViewById(R.id.webview_header));
        webView = headerBinding.wvReportChart;

        // JavaScript and DOM storage are turned on for the chart page. LOAD_NO_CACHE makes every
        // loadUrl fetch fresh figures instead of reusing a cached chart from an earlier month.
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);

        // Initial scale 1, together with wide viewport and overview mode, lets the page zoom out
        // to the view width. resumeTimers is needed here because pauseTimers in onPause stops
        // timers for every WebView in the process.
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webView.setInitialScale(1);
        webView.resumeTimers();

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                // Each new load shows the spinner, hides any error left by a previous failure, and
                // starts the load timer that onPageFinished reads.
                headerBinding.layerChartLoading.setVisibility(View.VISIBLE);
                headerBinding.layerChartError.setVisibility(View.GONE);
                ObvarelTracker.getInstance().dataLoadStart();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // onPageFinished also runs after a failed load. It therefore only hides the
                // spinner and leaves the error layer as onReceivedError set it.
                NTracker.trackEvent(new NTracker.ACE.Timing(
                        ReportOutgoLcatActivity.class.getSimpleName(),
                        WebViewClient.class.getSimpleName(),
                        "Page Load(Finish)",
                        ObvarelTracker.getInstance().getDataLoadDuration()
                ));

                headerBinding.layerChartLoading.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Errors for subresources are ignored, so only a failed main page replaces the
                // chart with the error layer.
                if (!request.isForMainFrame()) {
                    return;
                }
                ObvarelTracker.getInstance().dataLoadEnd();
                NTracker.trackEvent(new NTracker.ACE.Timing(
                        ReportOutgoLcatActivity.class.getSimpleName(),
                        WebViewClient.class.getSimpleName(),
                        "Page Load(Fail)",
                        ObvarelTracker.getInstance().getDataLoadDuration()
                ));
                headerBinding.layerChartLoading.setVisibility(View.GONE);
                headerBinding.layerChartError.setVisibility(View.VISIBLE);
            }
        });

        // Cleared so that the first handleOnResume builds the adapter and wires up the list, and
        // later resumes reuse it.
        catAmtAdapter = null;
    }

    /**
     * 현재 설정된 연월 정보에서 eodd에 입력된 오프셋만큼 달을 이동시킨다.
     *
     * @param eodd 증감값
     */
    private void moveMonth(int eodd) {
        // The new intent targets this same activity and carries the shifted month. The next
        // handleOnResume rereads the month from whichever intent is current, and onNewIntent keeps
        // that current if this instance is reused.
        selectYm = DateUtil.addMonth(selectYm, eodd);

        Intent intent = new Intent(this, ReportOutgoLcatActivity.class);
        intent.putExtra("selectYm", selectYm);

        startActivity(intent);
    }

    /**
     * 월별지출 추이 웹뷰를 연다.
     */
    private void openTrendWebView() {
        Intent intent = new Intent(this, ReportWebviewActivity.class);
        // The trend page URL is the fixed prefix with the yyyyMM month appended, so it covers the
        // selected month.
        intent.putExtra("chartUrl", ChartUrl.REPORT_OUTGO_TREND + selectYm);
        intent.putExtra("title", "지출 추이");

        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Trace: a press at 0 ms sets exitPending and shows the toast. A press at 1500 ms finds it
        // set, 1500 ≤ 2000, and exits. A second press at 2500 ms finds exitPending already cleared
        // by the handler at 2000 ms, so it counts as a new first press.
        if (exitPending) {
            exitPending = false;
            if ((Calendar.getInstance().getTimeInMillis() - backPressTime) <= 2000) {
                Intent intent = new Intent(this, IntroActivity.class);
                // CLEAR_TOP with SINGLE_TOP brings an existing IntroActivity forward and removes
                // the activities above it. The finishApplication flag is passed for that screen to
                // act on.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("finishApplication", true);
                startActivity(intent);
            }
        } else {
            exitPending = true;
            backPressTime = Calendar.getInstance().getTimeInMillis();
            Toast.makeText(this, "'뒤로' 버튼을 한번 더 누르시면 종료됩니다.", Toast.LENGTH_SHORT).show();
            scheduleExitReset();
        }
    }

    private boolean exitPending = false;
    private long backPressTime = 0;

    private void scheduleExitReset() {
        // Message code 2 must match the case in exitHandler. After 2000 ms the pending state
        // lapses, so a later press starts over.
        exitHandler.sendEmptyMessageDelayed(2, 2000);
    }

    /**
     * The handler is built while the activity is constructed on the main thread, so handleMessage
     * runs on that thread, the same one that reads exitPending in onBackPressed.
     */
    private Handler exitHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 2:
                    // reset exit process
                    exitPending = false;
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * 선택된 기간 정보를 표시한다.
     */
    private void updatePeriodHeader() {
        // If the month is empty, derives the current yyyyMM from today's yyyyMMdd and the
        // configured month start day. handleOnResume applies the same rule before it calls here.
        if (selectYm.equalsIgnoreCase("")) {
            String today = DateUtil.currentDateFormat(YMD_FORMAT);
            selectYm = DateUtil.getThisYm(
                    today,
                    MbookPreferences.getInstance(this).getMonthStartDay()
            );
        }

        binding.txtSelectYm.setText(DateUtil.convertDateFormat(selectYm, YM_FORMAT, YM_DISPLAY_FORMAT));

        // The range depends on the configured month start day. Its first two entries are read as
        // the start and end dates in yyyyMMdd and shown, for example, as "03.25 ~ 04.24".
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
        // Allows everything for this thread, so StrictMode raises no penalty for disk or network
        // access made on it afterward, including inside the synchronous list fetch in
        // handleOnResume.
        StrictMode.setThreadPolicy(
                new StrictMode.ThreadPolicy.Builder()
                        .permitAll()
                        .build()
        );

        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Must be inflated before initWebView, which sets this root as content and reads the
        // header from it.
        binding = ReportOutgoBinding.inflate(getLayoutInflater());

        NTracker.trackEvent(new NTracker.ACE.ScreenView(
                ReportOutgoLcatActivity.class.getSimpleName()
        ));
        initWebView();
    }

    @Override
    protected void handleOnResume() {
        Bundle extras = getIntent().getExtras();

        // Reset first so that a month from an earlier resume never carries over. The extra wins
        // when present, and a blank value falls back to the current month.
        selectYm = "";

        if (extras != null) {
            selectYm = extras.getString("selectYm", "");
        }

        if (StringUtils.isBlank(selectYm)) {
            String today = DateUtil.currentDateFormat(YMD_FORMAT);
            selectYm = DateUtil.getThisYm(
                    today,
                    MbookPreferences.getInstance(this).getMonthStartDay()
            );
        }

        updatePeriodHeader();

        // The chart reload is started before the list fetch, so the chart still loads even when
        // the fetch fails and the method returns early.
        webView.loadUrl(ChartUrl.REPORT_OUTGO_LCAT + selectYm);

        try {
            lcatItems = MbookApi.getReportOutgoLcatList(selectYm);
        } catch (WrappedException e) {
            // On failure the base class handles the error, and the adapter keeps whatever list it
            // held before, possibly from an earlier month.
            processRemoteDataHandlingException(e);
            return;
        }

        // Visibility is set here directly because the list only gets layerEmpty as its empty view
        // once the adapter is first created below.
        if (lcatItems == null || lcatItems.size() == 0) {
            binding.layerEmpty.setVisibility(View.VISIBLE);
        } else {
            binding.layerEmpty.setVisibility(View.GONE);
        }

        if (catAmtAdapter == null) {
            catAmtAdapter = new OutgoCategoryAdapter(this, lcatItems);

            binding.lstCatList.setEmptyView(binding.layerEmpty);
            binding.lstCatList.setAdapter(catAmtAdapter);
            binding.lstCatList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    ObvarelTracker.getInstance().requestNClick("stt*e.ctg", 0, 0);

                    // Each row is cast to CatAmtAnalyze. The first three characters of its
                    // category code are sent as lcatCode, so a code beginning 001 is sent as 001,
                    // the same three-character form the sub-category report defaults to.
                    Intent intent = new Intent(context, ReportOutgoScatActivity.class);

                    intent.putExtra("selectYm", selectYm);
                    intent.putExtra("lcatCode", ((CatAmtAnalyze) lcatItems.get(position)).getCatCode().substring(0, 3));
                    intent.putExtra("lcatName", ((CatAmtAnalyze) lcatItems.get(position)).getCatName());

                    startActivity(intent);
                }

            });
        } else {
            // On later resumes the existing adapter receives the new list. The listener reads
            // lcatItems when a row is clicked, so it sees this list too.
            catAmtAdapter.setCatAmtAnalyzeList(lcatItems);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes the next handleOnResume read the month from the newest
        // launch instead of the one that created this instance.
        setIntent(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Nulled after destruction so the null checks in onPause and onResume skip a destroyed
        // WebView.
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

        // The WebView is resumed before handleOnResume, so the loadUrl there runs with timers
        // active.
        if (webView != null) {
            webView.onResume();
            webView.resumeTimers();
        }

        handleOnResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Running handleOnCreate right after super.onCreate means binding and webView exist before
        // the first onResume.
        handleOnCreate();
    }

    @Override
    public void onClick(View v) {
        // Each report button forwards the current selectYm, so the sibling report opens on the
        // same month.
        switch (v.getId()) {
            case R.id.btnReportIncomeLcat:
                ObvarelTracker.getInstance().requestNClick("stt.income", 0, 0);
                Intent incomeIntent = new Intent(this, ReportIncomeLcatActivity.class);
                incomeIntent.putExtra("selectYm", selectYm);
                startActivity(incomeIntent);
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
                // Tapping the empty placeholder opens the outgo entry screen in create mode.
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
