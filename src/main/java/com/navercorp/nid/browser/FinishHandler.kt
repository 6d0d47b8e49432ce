/*
 * Finishes the XwhaleWebViewBase on any matched URL and returns true, setting no result first.
 */
package com.navercorp.nid.browser

import urlmatch.UrlMatchCallback

class FinishHandler(private val base: XwhaleWebViewBase) : UrlMatchCallback {
    override fun onMatchedUrl(url: String): Boolean {
        base.finish()
        return true
    }
}
