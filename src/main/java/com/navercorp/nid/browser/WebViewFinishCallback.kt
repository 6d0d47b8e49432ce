/*
 * On a matched URL, finishes the web view base and returns true to mark the URL as handled.
 */
package com.navercorp.nid.browser

import urlmatch.UrlMatchCallback

class WebViewFinishCallback(
    private val webViewBase: XwhaleWebViewBase
) : UrlMatchCallback {

    override fun onMatchedUrl(url: String): Boolean {
        webViewBase.finish()
        return true
    }
}
