package com.navercorp.nid.log;

import android.content.Context;

import com.navercorp.nid.nelo.NidNelo;

public class SafetyStackTracer {
    public static void traceException(Exception e) {
        e.getMessage();
        StackTraceElement[] stackTrace = e.getStackTrace();
        for (StackTraceElement line : stackTrace) {
            line.toString();
        }
    }

    /**
     * Writes the throwable with its stack trace to the SDK's log.
     */
    public static void print(String tag, Throwable throwable) {
        NidLog.w(tag, throwable);
    }

    /**
     * Reports the message to NELO with the caller's stack trace.
     */
    public static void request(Context context, String message) {
        NidNelo.INSTANCE.error(message, new Throwable(message));
    }
}
