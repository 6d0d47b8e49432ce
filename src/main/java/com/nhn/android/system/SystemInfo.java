package com.nhn.android.system;

import android.os.Build;

/**
 * Platform facts the web screens adapt to.
 */
public class SystemInfo {

    /** KitKat (API 19 and 20) needs its WebView detached while another screen slides over. */
    public static boolean isFixInKK() {
        return Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT
                || Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT_WATCH;
    }

    public static boolean isNaverWebView() {
        return WebViewFeatures.isNaverWebView();
    }

    public static boolean useLifeCycleCallbacks() {
        return WebViewFeatures.useLifeCycleCallbacks();
    }

    /** No device this app runs on is known to zoom a landscape video wrongly. */
    public static boolean hasZoomProblemInVideoLandscape() {
        return false;
    }
}
