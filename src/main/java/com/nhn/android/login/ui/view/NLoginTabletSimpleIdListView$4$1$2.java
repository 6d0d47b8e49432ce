/*
 * Handles the Bundle form of an account removal result. It reads the "booleanResult" entry as the
 * success flag and passes it to onRemoveFinished on the listener reached through this$2.this$1.
 */
package com.nhn.android.login.ui.view;

import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.os.Bundle;

class NLoginTabletSimpleIdListView$4$1$2 implements AccountManagerCallback<Bundle> {
    public final NLoginTabletSimpleIdListView$4$1 this$2;

    public NLoginTabletSimpleIdListView$4$1$2(NLoginTabletSimpleIdListView$4$1 runnable) {
        this.this$2 = runnable;
    }

    @Override // android.accounts.AccountManagerCallback
    public final void run(AccountManagerFuture<Bundle> future) {
        boolean success = false;
        boolean success1 = false;
        try {
            Bundle result = future.getResult();
            // A Bundle without this key leaves success false, and so does getResult throwing.
            // Either way onRemoveFinished treats it as a failed deletion.
            if (result.containsKey("booleanResult")) {
                success1 = result.getBoolean("booleanResult");
            }
            success = success1;
        } catch (Exception e) {
            String str = NLoginTabletSimpleIdListView.TAG;
        }
        NLoginTabletSimpleIdListView$4.onRemoveFinished(this.this$2.this$1, success);
    }
}
