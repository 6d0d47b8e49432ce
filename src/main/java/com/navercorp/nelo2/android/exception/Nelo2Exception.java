package com.navercorp.nelo2.android.exception;

/**
 * A NELO2 setting or event that cannot be used.
 */
public class Nelo2Exception extends Exception {
    public Nelo2Exception(String message) {
        super(message);
    }

    public Nelo2Exception(String title, String message) {
        super(title + message);
    }
}
