package com.navercorp.nelo2.android;

/**
 * Called with the uncaught throwable before the crash is reported.
 */
public interface NeloCrashCallback {
    void beforeSendNeloCrash(Throwable throwable);
}
