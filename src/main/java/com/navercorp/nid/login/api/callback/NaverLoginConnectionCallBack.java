package com.navercorp.nid.login.api.callback;

import com.navercorp.nid.login.api.LoginType;
import com.navercorp.nid.login.api.model.LoginResult;

/**
 * Told, on the main thread, when a login request of NaverLoginConnection starts, ends or fails.
 */
public abstract class NaverLoginConnectionCallBack {
    public void onRequestStart(LoginType loginType, String id) {
    }

    public void onResult(LoginType loginType, String id, LoginResult result) {
    }

    public void onExceptionOccured(Exception e) {
    }
}
