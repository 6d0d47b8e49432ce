/*
 * Debug logging helper that prefixes each format with MMS, the current thread id and >, then
 * formats it with String.format. On thread 42, d("mms(%s) cannot find.", "abc") logs MMS 42 >
 * mms(abc) cannot find. under tag MmsLog.
 */
package com.nhn.android.obvarel.message.mms;

import android.util.Log;

public class MmsLog {
    private static final boolean DEBUG_ENABLED = true;
    private static final String TAG = "MmsLog";

    public static void d(String fmt, Object... args) {
        if (!DEBUG_ENABLED) {
            return;
        }

        String messageFormat = "MMS " + Thread.currentThread().getId() + " > " + fmt;
        Log.d(TAG, String.format(messageFormat, args));
    }

    public static void e(Throwable throwable, String fmt, Object... args) {
        if (!DEBUG_ENABLED) {
            return;
        }

        // A null fmt is logged as an empty message along with the throwable.
        String messageFormat = "MMS " + Thread.currentThread().getId() + " > " + (fmt == null ? "" : fmt);
        String message = String.format(messageFormat, args);
        Log.e(TAG, message, throwable);
    }
}
