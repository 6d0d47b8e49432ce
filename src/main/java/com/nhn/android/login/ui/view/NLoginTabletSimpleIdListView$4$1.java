/*
 * Runnable that the confirm listener starts on a new thread. It asks NidAccountManager to remove
 * the chosen account and gives it callbacks that report the outcome through onRemoveFinished.
 */
package com.nhn.android.login.ui.view;

import android.os.Build;

import com.naver.login.core.account.NidAccountManager;

class NLoginTabletSimpleIdListView$4$1 implements Runnable {
    public final NLoginTabletSimpleIdListView$4 this$1;

    @Override // java.lang.Runnable
    public final void run() {
        NLoginTabletSimpleIdListView$4$1$1 callback = new NLoginTabletSimpleIdListView$4$1$1(this);
        // Below API 22 only the Boolean callback is passed. From 22 on, a Bundle callback is also
        // passed as the fifth argument.
        if (Build.VERSION.SDK_INT < 22) {
            NidAccountManager.removeAccount(this.this$1.this$0.activity, this.this$1.val$deleteTarget, true, callback, null, null);
        } else {
            NidAccountManager.removeAccount(this.this$1.this$0.activity, this.this$1.val$deleteTarget, true, callback, new NLoginTabletSimpleIdListView$4$1$2(this), null);
        }
    }

    public NLoginTabletSimpleIdListView$4$1(NLoginTabletSimpleIdListView$4 pVar) {
        this.this$1 = pVar;
    }
}
