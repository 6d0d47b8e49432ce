/*
 * Negative-button listener for the denied dialog shown after a permission request. It passes the
 * stored list of still-denied permissions to onPermissionsDenied, which finishes the activity.
 */
package com.naver.login.core.permission;

import android.content.DialogInterface;

import java.util.ArrayList;

class NidPermissionActivity$3 implements DialogInterface.OnClickListener {
    public final NidPermissionActivity activity;
    public final ArrayList permissionList;

    public NidPermissionActivity$3(NidPermissionActivity activity, ArrayList arrayList) {
        this.activity = activity;
        this.permissionList = arrayList;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        this.activity.onPermissionsDenied(this.permissionList);
    }
}
