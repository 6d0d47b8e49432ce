package com.navercorp.nid.login.callback;

/**
 * Told when a logout starts and how it ended.
 */
public interface LogoutEventCallback {
    void onLogoutStart();

    void onLogoutResult(boolean isSuccess);
}
