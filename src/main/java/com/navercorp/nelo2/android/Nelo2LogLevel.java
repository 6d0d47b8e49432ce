package com.navercorp.nelo2.android;

/**
 * Levels in rising order; an instance drops events below its filter level.
 */
public enum Nelo2LogLevel {
    DEBUG,
    INFO,
    WARN,
    ERROR,
    FATAL
}
