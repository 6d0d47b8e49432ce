/*
 * Stand-in for the maker's web-view library (com.nhn.webkit), which no registry serves: a thin
 * replacement over android.webkit.WebView with only the members the app's web screens call.
 */
package com.nhn.webkit;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import com.nhn.android.inappwebview.listeners.OnNaverLoginRequestHandler;
import com.nhn.android.inappwebview.listeners.OnPageLoadingListener;
import com.nhn.android.inappwebview.listeners.OnProgessChangedListener;
import com.nhn.android.inappwebview.listeners.OnRendererCrashListener;
import com.nhn.android.inappwebview.listeners.OnVideoCustomViewListener;

/**
 * An android.webkit.WebView that keeps the listeners its WebViewClient and WebChromeClient
 * (made by WebViewFactory) report to.
 */
public class WebView extends android.webkit.WebView {

    OnPageLoadingListener pageLoadingListener;
    OnProgessChangedListener progressChangedListener;
    OnRendererCrashListener rendererCrashListener;
    OnVideoCustomViewListener videoCustomViewListener;
    OnNaverLoginRequestHandler loginRequestHandler;

    public WebView(Context context) {
        super(context);
    }

    /** The view itself, to add to or remove from a layout. */
    public View getThis() {
        return this;
    }

    public WebSettings getSettingsEx() {
        return getSettings();
    }

    /** Appends the app's id to the user agent. */
    public void setDefaultUserAgent(String appId) {
        WebSettings settings = getSettings();
        settings.setUserAgentString(settings.getUserAgentString() + " " + appId);
    }

    public void saveStateEx(Bundle outState) {
        saveState(outState);
    }

    /** Views here are made by WebViewFactory.create only, never added by a page's new window. */
    public boolean isFromAddView() {
        return false;
    }

    public void removeFromParent() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    /** Closes the fullscreen view a page opened, if one is showing. */
    public void onHideCustomView() {
        if (videoCustomViewListener != null && videoCustomViewListener.isShowing()) {
            videoCustomViewListener.onHideCustomView();
        }
    }

    public void setOnPageLoadingListener(OnPageLoadingListener listener) {
        pageLoadingListener = listener;
    }

    public void setOnProgressChangedListener(OnProgessChangedListener listener) {
        progressChangedListener = listener;
    }

    public void setOnRendererCrashListener(OnRendererCrashListener listener) {
        rendererCrashListener = listener;
    }

    public void setOnVideoCustomViewListener(OnVideoCustomViewListener listener) {
        videoCustomViewListener = listener;
    }

    public void setOnNaverLoginRequestHandler(OnNaverLoginRequestHandler handler) {
        loginRequestHandler = handler;
    }
}
