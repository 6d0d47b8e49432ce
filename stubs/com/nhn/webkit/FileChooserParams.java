/*
 * Stand-in for the maker's web-view library (com.nhn.webkit), which no registry serves: what a
 * page's file input asks for, as given by android.webkit's FileChooserParams.
 */
package com.nhn.webkit;

public class FileChooserParams {

    private final String[] acceptTypes;
    private final boolean captureEnabled;

    public FileChooserParams(String[] acceptTypes, boolean captureEnabled) {
        this.acceptTypes = acceptTypes;
        this.captureEnabled = captureEnabled;
    }

    /** MIME types the input accepts, e.g. "image/*"; may be empty. */
    public String[] getAcceptTypes() {
        return acceptTypes;
    }

    /** True when the input asks to capture from the camera or microphone. */
    public boolean isCaptureEnabled() {
        return captureEnabled;
    }
}
