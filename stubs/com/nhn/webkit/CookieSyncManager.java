/*
 * Stand-in for the maker's web-view library (com.nhn.webkit), which no registry serves: cookie
 * syncing over android.webkit.CookieManager.
 */
package com.nhn.webkit;

import android.webkit.CookieManager;

public class CookieSyncManager {

    private static CookieSyncManager instance;

    public static synchronized CookieSyncManager getInstance() {
        if (instance == null) {
            instance = new CookieSyncManager();
        }
        return instance;
    }

    /** Writes the WebView's cookies to storage now. */
    public void sync() {
        CookieManager.getInstance().flush();
    }
}
