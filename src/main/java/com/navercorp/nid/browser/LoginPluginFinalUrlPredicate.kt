/*
 * Tells whether a URL is the final URL by asking the web view base's login plugin.
 */
package com.navercorp.nid.browser

import urlmatch.UrlPredicate

class LoginPluginFinalUrlPredicate(
    private val webViewBase: XwhaleWebViewBase
) : UrlPredicate {

    override fun predicate(url: String): Boolean {
        return webViewBase.loginPlugin.isFinalUrl(url)
    }
}
