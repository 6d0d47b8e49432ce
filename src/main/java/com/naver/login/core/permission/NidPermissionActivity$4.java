/*
 * Settings-button listener for the denied dialog. It opens the system app details screen for this
 * app through a "package:" URI under request code 901. On return, onActivityResult rechecks with
 * isUseSettings true, which finishes the activity rather than asking again.
 */
package com.naver.login.core.permission;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.nhn.android.login.proguard.MessageBuilder;

class NidPermissionActivity$4 implements DialogInterface.OnClickListener {
    public final NidPermissionActivity activity;

    public NidPermissionActivity$4(NidPermissionActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        this.activity.startActivityForResult(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS").setData(Uri.parse(MessageBuilder.newBuilder("package:").append(this.activity.getPackageName()).toString())), 901);
    }
}
