/*
 * Returns false at once when isLoginWebView is already set. Otherwise it sets the flag for codes 1
 * or 2 and returns whatever processUrl reports.
 */
package com.navercorp.nid.browser

import urlmatch.UrlMatchCallback

class LoginUrlProcessingHandler(private val activity: NidWebBrowserActivity) : UrlMatchCallback {
    override fun onMatchedUrl(url: String): Boolean {
        if (activity.isLoginWebView) {
            return false
        }

        val result = activity.webViewHelper.isLoginUrl(url)
        activity.isLoginWebView = result == 1 || result == 2
        // Only code 3 supplies the logout callback; every other code passes null.
        val logoutCallback =
            if (result == 3) activity.logoutCallback else null

        return activity.webViewHelper.processUrl(activity.isLoginWebView, url, logoutCallback)
    }
}
