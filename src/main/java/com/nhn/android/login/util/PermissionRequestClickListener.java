/*
 * Click listener that asks for READ_PHONE_STATE on the held activity at each click; the answer
 * arrives in that activity's onRequestPermissionsResult with request code 0.
 */
package com.nhn.android.login.util;

import android.app.Activity;
import android.view.View;

import androidx.core.app.ActivityCompat;

class PermissionRequestClickListener implements View.OnClickListener {
    public final Activity activity;

    public PermissionRequestClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ActivityCompat.requestPermissions(this.activity, new String[]{"android.permission.READ_PHONE_STATE"}, 0);
    }
}
