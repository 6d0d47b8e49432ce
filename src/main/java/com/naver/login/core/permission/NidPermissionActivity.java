/*
 * Activity with a non-touchable window that checks the permissions named in its intent and guides
 * the user toward granting them. onCreate handles SYSTEM_ALERT_WINDOW first through the system
 * overlay settings screen. checkAndRequest then collects the permissions still missing and either
 * finishes, shows a rationale dialog or asks the system for them. Answers come back through
 * onActivityResult (codes 901, 910, 911) and onRequestPermissionsResult (code 900), either of
 * which may show a denied dialog with an optional Settings button. Every exit goes through finish,
 * which suppresses the transition animation.
 */
package com.naver.login.core.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.naver.login.core.util.ApplicationUtil;
import com.nhn.android.login.R;

import java.util.ArrayList;

public class NidPermissionActivity extends Activity {
    public static final int NO_REQUEST_CODE = 0;
    /**
     * Permissions to check, from the "permission_target" extra or saved state; onCreate reads its
     * length, so it must be non-null.
     */
    public String[] permissionTargets;
    public String rationaleTitle;
    public String rationaleMessage;
    public String rationaleButtonText;
    public String deniedTitle;
    public String deniedMessage;
    public String deniedButtonText;
    /**
     * Defaults to true when absent; controls whether the denied dialogs offer a Settings button.
     */
    public boolean showSettingDialog;
    /**
     * Set when a rationale dialog has been shown, so checkAndRequest does not show it again. It is
     * not saved in onSaveInstanceState, so it starts as false after recreation.
     */
    public boolean settingDialogShown;
    /**
     * Used to build the "package" URI for the overlay settings screen.
     */
    public String packageName;

    public final void onCreate(Bundle savedInstanceState) {
        boolean overlayPermission;
        // A zero enter transition before super.onCreate, paired with the zero exit transition in
        // finish.
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);
        // FLAG_NOT_TOUCHABLE: touches pass to the window beneath.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        // A fresh launch reads the configuration from the intent extras. A recreated activity
        // reads the same keys back from the state written in onSaveInstanceState.
        if (savedInstanceState == null) {
            this.permissionTargets = (String[]) getIntent().getStringArrayExtra("permission_target");
            this.rationaleTitle = getIntent().getStringExtra("rationale_title");
            this.rationaleMessage = getIntent().getStringExtra("rationale_message");
            this.rationaleButtonText = getIntent().getStringExtra("rationale_button_text");
            this.deniedTitle = getIntent().getStringExtra("denied_title");
            this.deniedMessage = getIntent().getStringExtra("denied_message");
            this.deniedButtonText = getIntent().getStringExtra("denied_button_text");
            this.showSettingDialog = getIntent().getBooleanExtra("setting_dialog", true);
        } else {
            this.permissionTargets = (String[]) savedInstanceState.getStringArray("permission_target");
            this.rationaleTitle = savedInstanceState.getString("rationale_title");
            this.rationaleMessage = savedInstanceState.getString("rationale_message");
            this.rationaleButtonText = savedInstanceState.getString("rationale_button_text");
            this.deniedTitle = savedInstanceState.getString("denied_title");
            this.deniedMessage = savedInstanceState.getString("denied_message");
            this.deniedButtonText = savedInstanceState.getString("denied_button_text");
            this.showSettingDialog = savedInstanceState.getBoolean("setting_dialog", true);
        }
        this.packageName = ApplicationUtil.getPackageName(this);
        // The scan stops at the first SYSTEM_ALERT_WINDOW entry. overlayPermission is true only if
        // that entry exists and canDrawOverlays reports no access. Example: {CAMERA,
        // SYSTEM_ALERT_WINDOW} without overlay access gives true, and {CAMERA} alone gives false.
        String[] targets = this.permissionTargets;
        int length = targets.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                overlayPermission = false;
                break;
            } else if (targets[i].equals("android.permission.SYSTEM_ALERT_WINDOW")) {
                overlayPermission = !Settings.canDrawOverlays(getApplicationContext());
                break;
            } else {
                i++;
            }
        }
        // Missing overlay access is handled first. With a rationale message, a dialog's button
        // opens the settings screen; without one, the screen opens directly. Both paths return
        // here, and the flow resumes in onActivityResult with code 910.
        if (overlayPermission) {
            Intent overlayIntent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.fromParts("package", this.packageName, null));
            if (!TextUtils.isEmpty(this.rationaleMessage)) {
                new AlertDialog.Builder(this, R.style.Theme_AppCompat_Light_Dialog_Alert).setMessage(this.rationaleMessage).setCancelable(false).setNegativeButton(this.rationaleButtonText, new NidPermissionActivity$1(this, overlayIntent)).show();
                this.settingDialogShown = true;
                return;
            }
            startActivityForResult(overlayIntent, 910);
            return;
        }
        // No overlay step is needed, so the runtime permissions are checked now.
        checkAndRequest(false);
    }

    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 901 (app details) rechecks with isUseSettings true and 911 (overlay screen reopened from
        // the denied dialog) rechecks normally. 910 rechecks unless overlay is still missing and a
        // denied message is set, in which case the denied dialog is shown. Other codes go to the
        // superclass.
        if (requestCode == 901) {
            checkAndRequest(true);
        } else if (requestCode != 910) {
            if (requestCode != 911) {
                super.onActivityResult(requestCode, resultCode, data);
                return;
            }
            checkAndRequest(false);
        } else if (Settings.canDrawOverlays(getApplicationContext()) || TextUtils.isEmpty(this.deniedMessage)) {
            checkAndRequest(false);
            return;
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Theme_AppCompat_Light_Dialog_Alert);
            builder.setMessage(this.deniedMessage).setCancelable(false).setNegativeButton(this.deniedButtonText, new NidPermissionActivity$5(this));
            // Without the Settings button, the dialog's only button reruns checkAndRequest.
            if (this.showSettingDialog) {
                builder.setPositiveButton("Settings", new NidPermissionActivity$6(this));
            }
            builder.show();
        }
    }

    /**
     * Collects the targets not yet granted, checking SYSTEM_ALERT_WINDOW with canDrawOverlays and
     * the others with checkSelfPermission, then takes one of four outcomes.
     */
    public final void checkAndRequest(boolean isUseSettings) {
        ArrayList<String> notGrantedList = new ArrayList<>();
        for (String permission : this.permissionTargets) {
            boolean notGranted;
            if (permission.equals("android.permission.SYSTEM_ALERT_WINDOW")) {
                notGranted = !Settings.canDrawOverlays(getApplicationContext());
            } else {
                notGranted = isPermissionDenied(this, permission);
            }
            if (notGranted) {
                notGrantedList.add(permission);
            }
        }
        // Nothing is missing, so the activity finishes through onPermissionsDenied(null).
        if (notGrantedList.isEmpty()) {
            onPermissionsDenied(null);
        } else if (isUseSettings || notGrantedList.size() == 1 && notGrantedList.contains("android.permission.SYSTEM_ALERT_WINDOW")) {
            onPermissionsDenied(notGrantedList);
        } else if (!this.settingDialogShown && !TextUtils.isEmpty(this.rationaleMessage)) {
            new AlertDialog.Builder(this, R.style.Theme_AppCompat_Light_Dialog_Alert).setTitle(this.rationaleTitle).setMessage(this.rationaleMessage).setCancelable(false).setNegativeButton(this.rationaleButtonText, new NidPermissionActivity$2(this, notGrantedList)).show();
            this.settingDialogShown = true;
        } else {
            // Asks the system directly under code 900, and the answer goes to
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, (String[]) notGrantedList.toArray(new String[notGrantedList.size()]), 900);
        }
    }

    /**
     * Rechecks each returned permission with checkSelfPermission rather than reading grantResults.
     */
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        ArrayList<String> notGrantedList = new ArrayList<>();
        int length = permissions.length;
        for (int i = 0; i < length; i++) {
            String permission = permissions[i];
            if (isPermissionDenied(this, permission)) {
                notGrantedList.add(permission);
            }
        }
        // Finishes when everything was granted or no denied message is set. Otherwise it shows the
        // denied dialog: its negative button finishes with the denied list, and its optional
        // Settings button opens app details under code 901.
        if (notGrantedList.isEmpty()) {
            finish();
        } else if (TextUtils.isEmpty(this.deniedMessage)) {
            finish();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Theme_AppCompat_Light_Dialog_Alert);
            builder.setTitle(this.deniedTitle).setMessage(this.deniedMessage).setCancelable(false).setNegativeButton(this.deniedButtonText, new NidPermissionActivity$3(this, notGrantedList));
            if (this.showSettingDialog) {
                builder.setPositiveButton("Settings", new NidPermissionActivity$4(this));
            }
            builder.show();
        }
    }

    /**
     * Returns true unless checkSelfPermission reports PERMISSION_GRANTED, which is 0.
     */
    public static boolean isPermissionDenied(Context context, @NonNull String permission) {
        boolean granted = false;
        if (ContextCompat.checkSelfPermission(context, permission) == 0) {
            granted = true;
        }
        return !granted;
    }

    /**
     * Finishes whether the list is null, empty or full; the list is not read.
     */
    public final void onPermissionsDenied(ArrayList<String> arrayList) {
        finish();
    }

    /**
     * Suppresses the exit animation after finishing, matching the zero transition in onCreate.
     */
    public final void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Writes the configuration under the keys onCreate reads back. settingDialogShown is not kept,
     * and packageName is recomputed in onCreate.
     */
    public final void onSaveInstanceState(Bundle outState) {
        outState.putStringArray("permission_target", this.permissionTargets);
        outState.putString("rationale_title", this.rationaleTitle);
        outState.putString("rationale_message", this.rationaleMessage);
        outState.putString("rationale_button_text", this.rationaleButtonText);
        outState.putString("denied_title", this.deniedTitle);
        outState.putString("denied_message", this.deniedMessage);
        outState.putString("denied_button_text", this.deniedButtonText);
        outState.putBoolean("setting_dialog", this.showSettingDialog);
        super.onSaveInstanceState(outState);
    }
}
