package com.nhn.android.inappwebview.listeners;

/**
 * Told when the WebView's renderer process is gone.
 */
public interface OnRendererCrashListener {

    void onRendererCrash(boolean isPrimary);
}
