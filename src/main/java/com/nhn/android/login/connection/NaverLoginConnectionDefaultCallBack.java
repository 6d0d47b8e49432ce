/*
 * Default login listener: start and complete events go to the superclass and then to SimpleIdData
 * along with the stored context. An error shows a short generic failure toast and broadcasts a
 * login-finished intent limited to this app's package. Failures while broadcasting are ignored.
 */
package com.nhn.android.login.connection;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.nhn.android.login.NLoginGlobalStatus;
import com.nhn.android.login.connection.callback.NaverLoginConnectionCallBack;
import com.nhn.android.login.data.LoginErrorCode;
import com.nhn.android.login.data.LoginResult;
import com.nhn.android.login.data.LoginType;
import com.nhn.android.login.data.SimpleIdData;

public class NaverLoginConnectionDefaultCallBack extends NaverLoginConnectionCallBack {

    public Context context;

    public NaverLoginConnectionDefaultCallBack(Context context) {
        this.context = context;
    }

    @Override
    public void onLoginStart(LoginType loginType, String loginId) {
        super.onLoginStart(loginType, loginId);
        SimpleIdData.notifyLoginStarted(context, loginType, loginId);
    }

    @Override
    public void onLoginComplete(LoginType loginType, String loginId, LoginResult result) {
        super.onLoginComplete(loginType, loginId, result);
        SimpleIdData.handleLoginResult(context, loginType, loginId, result);
    }

    @Override
    public void onLoginError(Exception e) {
        // The toast uses the global application context, while the broadcast below uses the
        // context given to the constructor, so both must be available when an error is reported.
        Context appContext = NLoginGlobalStatus.applicationContext;
        Toast.makeText(appContext, LoginErrorCode.COMMON_SIGNIN_EXCEPTIONAL_ERROR.getValue(appContext),
                Toast.LENGTH_SHORT).show();
        try {
            LocalBroadcastManager.getInstance(context).sendBroadcast(
                    new Intent("com.nhn.android.nid.login.finished").setPackage(context.getPackageName()));
        } catch (Exception e1) {
        }
    }
}
