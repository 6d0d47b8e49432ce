/*
 * Wraps one timed request as a Callable so it can run later on a background thread. call()
 * forwards the stored context, query strings and cookie flag to
 * CommonConnection.requestWithTimeout with LoginDefine.timeout and returns that response.
 */
package com.nhn.android.login.connection;

import android.content.Context;

import com.nhn.android.login.LoginDefine;

import java.util.concurrent.Callable;

class NaverLoginConnection$1 implements Callable {
    public final Context context;
    public final String query;
    public final String secondaryQuery;
    public final String extraParam;
    public final boolean keepCookie;

    @Override
    public final Object call() throws Exception {
        return CommonConnection.requestWithTimeout(this.context, this.query, this.secondaryQuery, this.extraParam, this.keepCookie, LoginDefine.timeout);
    }

    /**
     * The third parameter is stored in secondaryQuery, so it reaches requestWithTimeout as its
     * third argument. extraParam is always null, and keepCookie is whatever flag the caller passes
     * last.
     */
    public NaverLoginConnection$1(Context pContext, String query,  String pExtraParam, boolean pKeepCookie) {
        context = pContext;
        this.query = query;
        this.secondaryQuery = pExtraParam;
        this.extraParam = null;
        this.keepCookie = pKeepCookie;
    }
}
