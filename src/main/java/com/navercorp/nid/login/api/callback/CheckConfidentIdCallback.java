package com.navercorp.nid.login.api.callback;

import android.content.Context;

/**
 * Told when a confident-id check ends; NaverNidConnection has stored its answer by then.
 */
public abstract class CheckConfidentIdCallback extends CommonConnectionCallBack {
    protected final Context context;

    public CheckConfidentIdCallback(Context context) {
        this.context = context;
    }
}
