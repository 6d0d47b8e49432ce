/*
 * Shows a report chart by loading the URL passed in the chartUrl extra into a WebView, with the
 * window title taken from the title extra. handleOnCreate builds the view and configures the
 * WebView once. handleOnResume then loads the URL on every resume. A WebViewClient switches
 * between the loading layer, the error layer and the WebView as the page loads. The activity
 * lifecycle methods pause, resume and destroy the WebView alongside the activity.
 */
package com.nhn.android.obvarel.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.databinding.ReportWebviewLandscapeBinding;

public class ReportWebviewActivity extends MBookBaseActivity {

    /**
     * Intent extra key for the chart URL. Callers must use these constants.
     */
    public static final String EXTRA_CHART_URL = "chartUrl";
    public static final String EXTRA_TITLE = "title";

    private ReportWebviewLandscapeBinding binding;
    private WebView webView;
    /**
     * Read from the intent only in handleOnCreate.
     */
    private String chartUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleOnCreate();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent); // 새 Intent 설정
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the WebView first, then handleOnResume reloads the chart, so the chart is
        // fetched again on each return to this screen.
        if (webView != null) {
            webView.onResume();
            webView.resumeTimers();
        }
        handleOnResume();
    }
    
    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
            // pauseTimers pauses JavaScript timers for every WebView in the process, not only this
            // one. onResume and setupWebView resume them.
            webView.pauseTimers();
        }
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // WebView 자원 해제
        if (webView != null) {
            // Destroying the WebView and clearing the field makes the null checks in the other
            // methods skip it afterwards.
            webView.destroy();
            webView = null;
        }
    }

    private void setupWebView() {
        webView = binding.wvReportLandscapeChart;
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        // 캐시를 사용하지 않음
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // A wide viewport, overview mode and initial scale 1 together fit the page to the screen
        // width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        // 기타 최적화
        settings.setDomStorageEnabled(true);
        // HW 가속 활성화
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webView.setInitialScale(1);

        // onPause의 pauseTimers와 짝을 이룸
        webView.resumeTimers();

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                binding.layerChartLoading.setVisibility(View.GONE);
                // onPageFinished also runs after a failed main-frame load. This check keeps the
                // error layer in place instead of revealing a broken page.
                if (binding.layerChartError.getVisibility() != View.VISIBLE) {
                    webView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                binding.layerChartLoading.setVisibility(View.VISIBLE);
                binding.layerChartError.setVisibility(View.GONE);
                // Each new load hides the previous page and any error until it finishes.
                webView.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Failures of subresources such as images or scripts are ignored. Only a
                // main-frame failure shows the error layer.
                if (!request.isForMainFrame()) {
                    return;
                }
                binding.layerChartLoading.setVisibility(View.GONE);
                binding.layerChartError.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);
            }
        });

        // 터치 소비
        webView.setOnTouchListener(ReportWebviewActivity::consumeTouch);
    }

    /**
     * Returning true consumes every touch before the WebView handles it, so the user cannot
     * scroll, zoom or tap the page.
     */
    private static boolean consumeTouch(View v, MotionEvent event) {
        return true;
    }

    private void closeActivity(View view) {
        finish();
    }

    private void loadReportUrl() {
        if (webView != null && chartUrl != null) {
            webView.loadUrl(chartUrl);
        }
    }

    @Override
    protected void handleOnCreate() {
        binding = ReportWebviewLandscapeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent incomingIntent = getIntent();
        chartUrl = incomingIntent.getStringExtra(EXTRA_CHART_URL);
        String title = incomingIntent.getStringExtra(EXTRA_TITLE);
        if (title != null) {
            setTitle(title);
        }

        binding.btnClose.setOnClickListener(this::closeActivity);
        setupWebView();
    }

    @Override
    protected void handleOnResume() {
        // 차트 URL이 설정돼 있을 때만 로드
        if (chartUrl != null && !chartUrl.isEmpty()) {
            loadReportUrl();
        }
    }

    @Override
    public void onBackPressed() {
        // Steps back through the WebView's page history before leaving the activity.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
