/*
 * On any matched URL, clears the given web view's back history and returns true; the URL itself is
 * not read.
 */
package com.navercorp.nid.browser

import com.navercorp.nid.webkit.NidWebView
import urlmatch.UrlMatchCallback

class ClearHistoryHandler(private val view: NidWebView) : UrlMatchCallback {
    override fun onMatchedUrl(url: String): Boolean {
        view.clearHistory()
        return true
    }
}
