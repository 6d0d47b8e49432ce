/*
 * Stand-in for the maker's web-view library (com.nhn.webkit), which no registry serves.
 */
package com.nhn.webkit;

public class WebEngineDataManager {

    /**
     * This replacement ships no custom error page, so a failed load shows the WebView's own error
     * and the callers load a blank page before their error dialog.
     */
    public static boolean hasCustomErrorPage() {
        return false;
    }
}
