/*
 * Matches a URL when loginPlugin.isLoginUrl returns a code greater than zero.
 */
package com.navercorp.nid.browser

import urlmatch.UrlPredicate

class PluginLoginUrlPredicate(private val base: XwhaleWebViewBase) : UrlPredicate {
    override fun predicate(url: String): Boolean {
        return base.loginPlugin.isLoginUrl(url) > 0
    }
}
