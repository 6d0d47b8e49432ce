/*
 * Settings-button listener for the overlay-denied dialog. It opens the overlay permission screen
 * for the activity's packageName under request code 911. On return, onActivityResult goes straight
 * to checkAndRequest(false) without a separate overlay check.
 */
package com.naver.login.core.permission;

import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class NidPermissionActivity$6 implements DialogInterface.OnClickListener {
    public final NidPermissionActivity activity;

    public NidPermissionActivity$6(NidPermissionActivity activity) {
        this.activity = activity;
    }

    @TargetApi(23)
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.activity.startActivityForResult(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.fromParts("package", this.activity.packageName, null)), 911);
    }
}
