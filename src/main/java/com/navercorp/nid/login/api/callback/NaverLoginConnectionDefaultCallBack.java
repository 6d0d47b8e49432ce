package com.navercorp.nid.login.api.callback;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.navercorp.nid.login.NidLoginProcess;
import com.navercorp.nid.login.api.LoginType;
import com.navercorp.nid.login.api.model.LoginErrorCode;
import com.navercorp.nid.login.api.model.LoginResult;

/**
 * The login screens' callback: runs the SDK's steps before and after a login and tells the user
 * when the request failed.
 */
public class NaverLoginConnectionDefaultCallBack extends NaverLoginConnectionCallBack {
    public Context context;

    public NaverLoginConnectionDefaultCallBack(Context context) {
        this.context = context;
    }

    @Override
    public void onRequestStart(LoginType loginType, String id) {
        super.onRequestStart(loginType, id);
        if (loginType != null) {
            NidLoginProcess.INSTANCE.processBeforeLoginOnCallbackRequestStart(context, loginType, id);
        }
    }

    @Override
    public void onResult(LoginType loginType, String id, LoginResult result) {
        super.onResult(loginType, id, result);
        if (loginType != null && id != null && result != null) {
            NidLoginProcess.INSTANCE.processAfterLoginOnCallbackResult(context, loginType, id, result);
        }
    }

    @Override
    public void onExceptionOccured(Exception e) {
        super.onExceptionOccured(e);
        Toast.makeText(context, LoginErrorCode.COMMON_SIGNIN_EXCEPTIONAL_ERROR.getValue(context), Toast.LENGTH_SHORT).show();
        try {
            LocalBroadcastManager.getInstance(context).sendBroadcast(
                    new Intent("com.nhn.android.nid.login.finished").setPackage(context.getPackageName()));
        } catch (RuntimeException ignored) {
        }
    }
}
