/*
 * Logout listener that adds nothing: the start and complete methods only call the superclass,
 * errors are ignored, and all three methods are final, so subclasses cannot change them.
 */
package com.nhn.android.login.connection;

import com.nhn.android.login.connection.callback.NaverLoginConnectionCallBack;
import com.nhn.android.login.data.LoginResult;
import com.nhn.android.login.data.LoginType;

/**
 *  로그아웃에 대한 콜백을 회신합니다. <br/>
 */
public class NaverLogoutConnectionDefaultCallBack extends NaverLoginConnectionCallBack {

    @Override
    public final void onLoginStart(LoginType loginType, String loginId) {
        super.onLoginStart(loginType, loginId);
    }

    @Override
    public final void onLoginComplete(LoginType loginType, String loginId, LoginResult result) {
        super.onLoginComplete(loginType, loginId, result);
    }

    @Override
    public final void onLoginError(Exception e) {

    }
}
