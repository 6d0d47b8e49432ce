package com.nhn.android.system;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Checks and asks for the camera, microphone and storage permissions; an asked result comes back
 * through PermissionDispatcher.
 */
public class RuntimePermissions {

    public static final int REQUEST_CAMERA = 0x51;
    public static final int REQUEST_MIC = 0x52;

    public interface OnPermissionResult {
        void onResult(int requestCode, boolean granted, String[] permissions);
    }

    public static boolean isGrantedCamera(Context context) {
        return isGranted(context, Manifest.permission.CAMERA);
    }

    public static boolean isGrantedMic(Context context) {
        return isGranted(context, Manifest.permission.RECORD_AUDIO);
    }

    public static boolean isGrantedStorage(Context context) {
        return isGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static void requestCamera(Activity activity, OnPermissionResult result) {
        request(activity, REQUEST_CAMERA, Manifest.permission.CAMERA, result);
    }

    public static void requestMic(Activity activity, OnPermissionResult result) {
        request(activity, REQUEST_MIC, Manifest.permission.RECORD_AUDIO, result);
    }

    private static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** A granted permission answers at once; otherwise the system asks the user. */
    private static void request(Activity activity, int requestCode, String permission, OnPermissionResult result) {
        String[] permissions = {permission};
        if (isGranted(activity, permission)) {
            result.onResult(requestCode, true, permissions);
            return;
        }
        PermissionDispatcher.register(requestCode, result);
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
