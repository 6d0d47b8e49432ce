package com.naver.login.core.util;

public class SafetyStackTracer {
    public static void traceException(Exception e) {
        e.getMessage();
        StackTraceElement[] stackTrace = e.getStackTrace();
        for (StackTraceElement line : stackTrace) {
            line.toString();
        }
    }
}
