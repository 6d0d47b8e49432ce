/*
 * Reports on the device's primary external storage: whether it is mounted writable, how many bytes
 * are free, and the app's own data path under it. The free-space query checks writability first
 * and returns 0 when storage is absent or read-only, so a 0 result covers both unusable and full
 * storage.
 */
package com.nhn.android.login.util;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

public class FileUtils {

    // 쓰기 가능한 상태로 마운트된 경우에만 true
    public static boolean isAvailableExternalMemory() {
        String state = Environment.getExternalStorageState();
        boolean mExternalStorageAvailable = false;
        boolean mExternalStorageWriteable = false;
        // A read-only mount marks storage available but not writeable, so the method still returns
        // false; any other state leaves both flags false.
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            mExternalStorageAvailable = true;
            mExternalStorageWriteable = true;
        } else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
            mExternalStorageAvailable = true;
            mExternalStorageWriteable = false;
        }
        return mExternalStorageAvailable && mExternalStorageWriteable;
    }

    public static long getExternalStorageFreeSpace() {
        if (!isAvailableExternalMemory()) {
            return 0;
        }

        StatFs fs = new StatFs(Environment.getExternalStorageDirectory().getAbsolutePath());

        final int SDK_INT = android.os.Build.VERSION.SDK_INT;
        long availableBlocks = fs.getAvailableBlocksLong();

        long beSize = fs.getBlockSizeLong();

        // Free bytes are available blocks times block size, computed in long. For example, 1000
        // blocks of 4096 bytes gives 4,096,000.
        return availableBlocks * beSize;
    }

    // 다른 앱과 공유하는 경우 이 경로를 쓰지 않도록 주의한다.
    public static String getExternalStoragePackagePath(Context context) {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/"
                + context.getPackageName() + "/";
    }
}
