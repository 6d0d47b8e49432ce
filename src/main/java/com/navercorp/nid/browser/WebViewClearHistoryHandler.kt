/*
 * Clears the back history of the base's webView on any matched URL and returns true.
 */
package com.navercorp.nid.browser

import urlmatch.UrlMatchCallback

class WebViewClearHistoryHandler(private val base: XwhaleWebViewBase) : UrlMatchCallback {
    override fun onMatchedUrl(url: String): Boolean {
        base.webView.clearHistory()
        return true
    }
}
