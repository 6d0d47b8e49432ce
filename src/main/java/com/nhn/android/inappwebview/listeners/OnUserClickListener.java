package com.nhn.android.inappwebview.listeners;

import android.view.View;

/**
 * Told of a user action on the web screen, named by action (e.g. "network.retry").
 */
public interface OnUserClickListener {

    void onClick(View view, int which, String action);
}
