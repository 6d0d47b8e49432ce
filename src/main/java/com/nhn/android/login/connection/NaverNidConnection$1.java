/*
 * Response callback for the background cookie refresh. After the base handling it wraps the
 * response in a LoginResult and runs processAfterRefreshCookie with the context captured at
 * construction, the same step the synchronous refresh performs.
 */
package com.nhn.android.login.connection;

import android.content.Context;

import com.nhn.android.login.connection.callback.CommonConnectionCallBack;
import com.nhn.android.login.data.LoginResult;
import com.nhn.android.login.data.ResponseData;

class NaverNidConnection$1 extends CommonConnectionCallBack {
    public final Context context;

    @Override
    public final void onResponse(ResponseData responseData) {
        super.onResponse(responseData);
        LoginResult loginResult = new LoginResult();
        loginResult.setResponseData(responseData);
        loginResult.processAfterRefreshCookie(this.context);
    }

    public NaverNidConnection$1(Context pContext) {
        this.context = pContext;
    }
}
