/*
 * Negative-button listener for the account delete dialog. It only sends a cancel click-stat event,
 * named by login state, and leaves the account untouched.
 */
package com.nhn.android.login.ui.view;

import android.content.DialogInterface;

import com.naver.login.core.nclicks.NidNClicks;
import com.nhn.android.login.NLoginManager;

class NLoginTabletSimpleIdListView$5 implements DialogInterface.OnClickListener {
    public NLoginTabletSimpleIdListView$5() {}

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface p1, int p2) {

        if(NLoginManager.isLoggedIn()) {
            NidNClicks.getInstance().send("sso.canceldel");
        } else {
            NidNClicks.getInstance().send("ssi.canceldel");
        }
    }
}
