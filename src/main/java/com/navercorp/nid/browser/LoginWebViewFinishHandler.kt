/*
 * Sets isLoginWebView for codes 1 or 2 but never clears it. It then finishes the activity whenever
 * the flag is set, whether just now or earlier, and always returns true.
 */
package com.navercorp.nid.browser

import urlmatch.UrlMatchCallback

class LoginWebViewFinishHandler(private val activity: NidWebBrowserActivity) : UrlMatchCallback {
    override fun onMatchedUrl(url: String): Boolean {
        val result = activity.webViewHelper.isLoginUrl(url)
        if (result == 1 || result == 2) {
            activity.isLoginWebView = true
        }
        if (activity.isLoginWebView) {
            activity.finish()
        }
        return true
    }
}
