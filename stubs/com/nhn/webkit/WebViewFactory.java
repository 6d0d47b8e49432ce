/*
 * Stand-in for the maker's web-view library (com.nhn.webkit), which no registry serves: makes the
 * android.webkit-based WebView and its two clients.
 */
package com.nhn.webkit;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

public class WebViewFactory {

    public static WebView create(Context context) {
        WebView webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        return webView;
    }

    /** The client reports to the listeners set on webView; the fragment is its owner. */
    public static WebViewClient createWebViewClient(WebView webView, Fragment fragment) {
        return new WebViewClient(webView);
    }

    public static WebChromeClient createWebChromeClient(Activity activity, WebView webView, Fragment fragment) {
        return new WebChromeClient(activity, webView);
    }
}
