/*
 * Stand-in for the maker's web-view library (com.nhn.webkit), which no registry serves: a thin
 * replacement over android.webkit.WebViewClient with only the members the app's web screens call.
 */
package com.nhn.webkit;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.RenderProcessGoneDetail;

import com.nhn.android.inappwebview.listeners.OnPageLoadingListener;

/**
 * Passes the page events of one WebView on to the OnPageLoadingListener and
 * OnRendererCrashListener set on that view.
 */
public class WebViewClient extends android.webkit.WebViewClient {

    private final WebView webView;

    public WebViewClient(WebView webView) {
        this.webView = webView;
    }

    @Override
    public void onLoadResource(android.webkit.WebView view, String url) {
        OnPageLoadingListener listener = webView.pageLoadingListener;
        if (listener != null) {
            listener.onLoadResource(webView, url);
        }
    }

    @Override
    public void onPageStarted(android.webkit.WebView view, String url, Bitmap favicon) {
        OnPageLoadingListener listener = webView.pageLoadingListener;
        if (listener != null) {
            listener.onPageStarted(webView, url, favicon);
        }
    }

    @Override
    public void onPageFinished(android.webkit.WebView view, String url) {
        OnPageLoadingListener listener = webView.pageLoadingListener;
        if (listener != null) {
            listener.onPageFinished(webView, url);
        }
    }

    @Override
    public void onReceivedError(android.webkit.WebView view, int errorCode, String description, String failingUrl) {
        OnPageLoadingListener listener = webView.pageLoadingListener;
        if (listener != null) {
            listener.onReceivedError(webView, errorCode, description, failingUrl);
        }
    }

    @Override
    public void onReceivedSslError(android.webkit.WebView view, android.webkit.SslErrorHandler handler, SslError error) {
        OnPageLoadingListener listener = webView.pageLoadingListener;
        if (listener != null) {
            listener.onReceivedSslError(webView, new SslErrorHandler(handler), error);
        } else {
            handler.cancel();
        }
    }

    @Override
    public android.webkit.WebResourceResponse shouldInterceptRequest(android.webkit.WebView view, String url) {
        OnPageLoadingListener listener = webView.pageLoadingListener;
        return listener != null ? listener.shouldInterceptRequest(webView, url) : null;
    }

    @Override
    public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
        OnPageLoadingListener listener = webView.pageLoadingListener;
        return listener != null && listener.shouldOverrideUrlLoading(webView, url);
    }

    /** The crash is handled (the app goes on) only when a listener takes it. */
    @Override
    public boolean onRenderProcessGone(android.webkit.WebView view, RenderProcessGoneDetail detail) {
        if (webView.rendererCrashListener == null) {
            return false;
        }
        webView.rendererCrashListener.onRendererCrash(true);
        return true;
    }
}
