package com.nhn.android.inappwebview.listeners;

import com.nhn.webkit.WebView;

/**
 * Page-load progress of a WebView, 0 to 100.
 */
public interface OnProgessChangedListener {

    void onProgressChanged(WebView view, int progress);
}
