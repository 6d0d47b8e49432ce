/*
 * Matches a URL exactly when the base's loginPlugin.isRegisteringSuccess accepts it.
 */
package com.navercorp.nid.browser

import urlmatch.UrlPredicate

class PluginRegisteringSuccessPredicate(private val base: XwhaleWebViewBase) : UrlPredicate {
    override fun predicate(url: String): Boolean {
        return base.loginPlugin.isRegisteringSuccess(url)
    }
}
