package com.navercorp.nelo2.android.errorreport;

/**
 * A crash to report.
 */
public class BrokenInfo {
    private final Throwable throwable;

    public BrokenInfo(Throwable throwable) {
        this.throwable = throwable;
    }

    public Throwable getThrowable() {
        return throwable;
    }
}
