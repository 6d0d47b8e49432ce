package com.navercorp.nelo2.android.util;

import android.util.Log;

public final class LogUtil {
    private LogUtil() {
    }

    /**
     * Writes to logcat only in debug mode.
     */
    public static void printDebugLog(boolean debug, String tag, String message) {
        if (debug) {
            Log.d(tag, message);
        }
    }
}
