package com.nhn.android.log;

import android.util.Log;

/**
 * Writes every line to logcat (debug mode).
 */
public class LoggerStrategyLog implements ILoggerStrategy {

    @Override
    public void write(int logLevel, String tag, String msg) {
        Log.println(logLevel, tag, String.valueOf(msg));
    }
}
