package com.nhn.android.inappwebview.listeners;

import android.graphics.Bitmap;
import android.net.http.SslError;

import com.nhn.webkit.SslErrorHandler;
import com.nhn.webkit.WebResourceResponseEx;
import com.nhn.webkit.WebView;

/**
 * Page events of a WebView, passed on by its WebViewClient.
 */
public interface OnPageLoadingListener {

    void onLoadResource(WebView view, String url);

    void onPageStarted(WebView view, String url, Bitmap favicon);

    void onPageFinished(WebView view, String url);

    void onReceivedError(WebView view, int errorCode, String description, String failingUrl);

    void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error);

    /**
     * Returns the response to use instead of loading the URL, or null to load it.
     */
    WebResourceResponseEx shouldInterceptRequest(WebView view, String url);

    /**
     * Returns true when the URL was taken here and the WebView must not load it.
     */
    boolean shouldOverrideUrlLoading(WebView view, String url);
}
