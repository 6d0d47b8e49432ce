package com.nhn.android.system;

import com.nhn.webkit.WebEngine;

/**
 * What the selected web engine does.
 */
public class WebViewFeatures {

    /** True when the maker's own engine is selected instead of the Android WebView. */
    public static boolean isNaverWebView() {
        return WebEngine.mEngineType == WebEngine.WEBVIEW_TYPE.NAVER_WEBVIEW;
    }

    /**
     * AppActiveChecker registers no ActivityLifecycleCallbacks: the activities report their own
     * pause and resume.
     */
    public static boolean useLifeCycleCallbacks() {
        return false;
    }
}
