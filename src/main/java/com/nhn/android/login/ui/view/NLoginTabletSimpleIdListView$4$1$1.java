/*
 * Turns the Boolean result of an account removal into a success flag and hands it to
 * onRemoveFinished, reaching the confirm listener through the enclosing runnable's this$1.
 */
package com.nhn.android.login.ui.view;

import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;

class NLoginTabletSimpleIdListView$4$1$1 implements AccountManagerCallback<Boolean> {
    public final NLoginTabletSimpleIdListView$4$1 this$2;

    public NLoginTabletSimpleIdListView$4$1$1(NLoginTabletSimpleIdListView$4$1 runnable) {
        this.this$2 = runnable;
    }

    @Override // android.accounts.AccountManagerCallback
    public final void run(AccountManagerFuture<Boolean> future) {
        boolean success = false;
        try {
            // If getResult throws, success stays false, so onRemoveFinished reports a failed
            // deletion.
            success = future.getResult().booleanValue();
        } catch (Exception e) {
            String str = NLoginTabletSimpleIdListView.TAG;
        }
        NLoginTabletSimpleIdListView$4.onRemoveFinished(this.this$2.this$1, success);
    }
}
