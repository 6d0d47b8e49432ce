package com.nhn.android.log;

import android.util.Log;

/**
 * Where Logger's lines go. A strategy writes one line (write); the level methods format onto it.
 */
public interface ILoggerStrategy {

    /** logLevel is an android.util.Log priority such as Log.DEBUG. */
    void write(int logLevel, String tag, String msg);

    default void v(String tag, String msg) {
        write(Log.VERBOSE, tag, msg);
    }

    default void d(String tag, String msg) {
        write(Log.DEBUG, tag, msg);
    }

    default void i(String tag, String msg) {
        write(Log.INFO, tag, msg);
    }

    default void w(String tag, String msg) {
        write(Log.WARN, tag, msg);
    }

    default void w(String tag, Throwable tr) {
        write(Log.WARN, tag, Log.getStackTraceString(tr));
    }

    default void w(String tag, String msg, Throwable tr) {
        write(Log.WARN, tag, msg + '\n' + Log.getStackTraceString(tr));
    }

    default void e(String tag, String msg) {
        write(Log.ERROR, tag, msg);
    }

    default void e(String tag, String msg, Throwable tr) {
        write(Log.ERROR, tag, msg + '\n' + Log.getStackTraceString(tr));
    }
}
