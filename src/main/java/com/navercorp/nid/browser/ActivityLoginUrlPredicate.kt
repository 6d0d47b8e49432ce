/*
 * Matches when webViewHelper.isLoginUrl returns a code above zero; zero or negative codes do not
 * match.
 */
package com.navercorp.nid.browser

import urlmatch.UrlPredicate

class ActivityLoginUrlPredicate(private val activity: NidWebBrowserActivity) : UrlPredicate {
    override fun predicate(url: String): Boolean {
        return activity.webViewHelper.isLoginUrl(url) > 0
    }
}
