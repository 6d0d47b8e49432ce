/*
 * Stand-in for the maker's web-view library (com.nhn.webkit), which no registry serves: a thin
 * replacement over android.webkit.WebChromeClient with only the members the app's web screens call.
 */
package com.nhn.webkit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;

import androidx.fragment.app.Fragment;

import com.nhn.android.inappwebview.listeners.OnVideoCustomViewListener;
import com.nhn.android.inappwebview.plugins.InAppFileUploader;

/**
 * Passes progress and fullscreen-view requests of one WebView on to the listeners set on that
 * view, and file choosing to an InAppFileUploader once initChooseListener has run.
 */
public class WebChromeClient extends android.webkit.WebChromeClient {

    private final Activity activity;
    private final WebView webView;
    private InAppFileUploader fileUploader;

    public WebChromeClient(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    /** File choosing starts from the fragment, so the result comes back to it. */
    public void initChooseListener(Fragment fragment) {
        fileUploader = new InAppFileUploader(activity, fragment);
    }

    /** Hands the result of the file chooser to the uploader. */
    public void activityResult(int requestCode, int resultCode, Intent data) {
        if (fileUploader != null) {
            fileUploader.onResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onProgressChanged(android.webkit.WebView view, int newProgress) {
        if (webView.progressChangedListener != null) {
            webView.progressChangedListener.onProgressChanged(webView, newProgress);
        }
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        OnVideoCustomViewListener listener = webView.videoCustomViewListener;
        if (listener == null || !listener.onShowCustomView(view, callback)) {
            callback.onCustomViewHidden();
        }
    }

    @Override
    public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
        OnVideoCustomViewListener listener = webView.videoCustomViewListener;
        if (listener == null || !listener.onShowCustomView(view, callback, requestedOrientation)) {
            callback.onCustomViewHidden();
        }
    }

    @Override
    public void onHideCustomView() {
        if (webView.videoCustomViewListener != null) {
            webView.videoCustomViewListener.onHideCustomView();
        }
    }

    @Override
    public View getVideoLoadingProgressView() {
        OnVideoCustomViewListener listener = webView.videoCustomViewListener;
        return listener != null ? listener.getVideoLoadingProgressView() : null;
    }

    @Override
    public Bitmap getDefaultVideoPoster() {
        OnVideoCustomViewListener listener = webView.videoCustomViewListener;
        return listener != null ? listener.getDefaultVideoPoster() : null;
    }

    @Override
    public boolean onShowFileChooser(android.webkit.WebView view, ValueCallback<Uri[]> filePathCallback,
            android.webkit.WebChromeClient.FileChooserParams params) {
        if (fileUploader == null) {
            return false;
        }
        return fileUploader.onShowFileChooser(webView, filePathCallback,
                new com.nhn.webkit.FileChooserParams(params.getAcceptTypes(), params.isCaptureEnabled()));
    }
}
