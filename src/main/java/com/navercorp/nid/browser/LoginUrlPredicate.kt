/*
 * Matches URLs for which the host's LoginPlugin.isLoginUrl returns a positive value.
 */
package com.navercorp.nid.browser

import urlmatch.UrlPredicate

internal class LoginUrlPredicate(private val base: XwhaleWebViewBase) : UrlPredicate {
    override fun predicate(url: String): Boolean {
        return base.loginPlugin.isLoginUrl(url) > 0
    }
}
