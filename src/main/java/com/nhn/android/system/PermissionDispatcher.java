package com.nhn.android.system;

import android.content.pm.PackageManager;
import android.util.SparseArray;

/**
 * Hands the result of a permission request to the callback that RuntimePermissions registered
 * under its request code.
 */
public class PermissionDispatcher {

    private static final SparseArray<RuntimePermissions.OnPermissionResult> pending = new SparseArray<>();

    static synchronized void register(int requestCode, RuntimePermissions.OnPermissionResult result) {
        pending.put(requestCode, result);
    }

    /** Granted only when every asked permission is granted; an unknown code is ignored. */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        RuntimePermissions.OnPermissionResult result;
        synchronized (PermissionDispatcher.class) {
            result = pending.get(requestCode);
            pending.remove(requestCode);
        }
        if (result == null) {
            return;
        }
        boolean granted = grantResults != null && grantResults.length > 0;
        if (granted) {
            for (int grant : grantResults) {
                granted &= grant == PackageManager.PERMISSION_GRANTED;
            }
        }
        result.onResult(requestCode, granted, permissions);
    }
}
