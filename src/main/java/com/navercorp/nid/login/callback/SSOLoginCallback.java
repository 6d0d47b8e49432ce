package com.navercorp.nid.login.callback;

import com.navercorp.nid.login.api.model.LoginResult;

/**
 * Told when the SSO check starts and how it ended; the result is null when it failed.
 */
public interface SSOLoginCallback {
    void onSSOLoginStarted();

    void onSSOLoginFinished(boolean isSuccess, LoginResult result);
}
