/*
 * Button listener for the overlay rationale dialog. It launches the stored intent under request
 * code 910. NidPermissionActivity.onActivityResult then checks whether overlay drawing is allowed
 * and either continues or shows the denied dialog.
 */
package com.naver.login.core.permission;

import android.content.DialogInterface;
import android.content.Intent;

class NidPermissionActivity$1 implements DialogInterface.OnClickListener {
    public final NidPermissionActivity activity;
    public final Intent intent;

    public NidPermissionActivity$1(NidPermissionActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        this.activity.startActivityForResult(this.intent, 910);
    }
}
