/*
 * Stand-in for the maker's web-view library (com.nhn.webkit), which no registry serves: wraps
 * android.webkit.SslErrorHandler.
 */
package com.nhn.webkit;

public class SslErrorHandler {

    private final android.webkit.SslErrorHandler handler;

    public SslErrorHandler(android.webkit.SslErrorHandler handler) {
        this.handler = handler;
    }

    /** Stops loading the page whose certificate failed. */
    public void cancel() {
        handler.cancel();
    }
}
