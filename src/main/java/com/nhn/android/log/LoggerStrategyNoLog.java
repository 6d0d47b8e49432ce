package com.nhn.android.log;

/**
 * Drops every line (release builds).
 */
public class LoggerStrategyNoLog implements ILoggerStrategy {

    @Override
    public void write(int logLevel, String tag, String msg) {
    }
}
