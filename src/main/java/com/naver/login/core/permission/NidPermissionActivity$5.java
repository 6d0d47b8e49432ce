/*
 * Negative-button listener for the overlay-denied dialog. It reruns checkAndRequest(false), which
 * finishes when overlay is the only gap and otherwise continues down the request path.
 */
package com.naver.login.core.permission;

import android.content.DialogInterface;

class NidPermissionActivity$5 implements DialogInterface.OnClickListener {
    public final NidPermissionActivity activity;

    public NidPermissionActivity$5(NidPermissionActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        this.activity.checkAndRequest(false);
    }
}
