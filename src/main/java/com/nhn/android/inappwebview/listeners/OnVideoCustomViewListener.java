package com.nhn.android.inappwebview.listeners;

import android.graphics.Bitmap;
import android.view.View;

import com.nhn.webkit.WebChromeClient;

/**
 * Shows and hides the fullscreen (custom) view a page asks for, such as a playing video.
 */
public interface OnVideoCustomViewListener {

    View getVideoLoadingProgressView();

    boolean isShowing();

    boolean onHideCustomView();

    Bitmap getDefaultVideoPoster();

    boolean onShowCustomView(View view, WebChromeClient.CustomViewCallback callback);

    boolean onShowCustomView(View view, WebChromeClient.CustomViewCallback callback, int requestedOrientation);
}
