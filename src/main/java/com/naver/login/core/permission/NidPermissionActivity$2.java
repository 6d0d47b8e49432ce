/*
 * Button listener for the rationale dialog. It asks the system for every permission in the stored
 * list under request code 900, after copying the list into a String array of the same size. The
 * answer arrives in NidPermissionActivity.onRequestPermissionsResult.
 */
package com.naver.login.core.permission;

import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;

class NidPermissionActivity$2 implements DialogInterface.OnClickListener {
    public final NidPermissionActivity activity;
    public final ArrayList permissionList;

    public NidPermissionActivity$2(NidPermissionActivity activity, ArrayList arrayList) {
        this.activity = activity;
        this.permissionList = arrayList;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        ActivityCompat.requestPermissions(this.activity, (String[]) this.permissionList.toArray(new String[this.permissionList.size()]), 900);
    }
}
