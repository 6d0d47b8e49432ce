/*
 * Matches a URL exactly when the base's loginPlugin.isFinalUrl accepts it.
 */
package com.navercorp.nid.browser

import urlmatch.UrlPredicate

class PluginFinalUrlPredicate(private val base: XwhaleWebViewBase) : UrlPredicate {
    override fun predicate(url: String): Boolean {
        return base.loginPlugin.isFinalUrl(url)
    }
}
