package com.navercorp.nid.login.api.callback;

import com.navercorp.nid.login.api.model.ResponseData;

/**
 * Told, on the main thread, when a request of NaverNidConnection starts, ends or fails.
 */
public abstract class CommonConnectionCallBack {
    public void onRequestStart() {
    }

    public void onResult(ResponseData result) {
    }

    public void onExceptionOccured(Exception e) {
    }
}
