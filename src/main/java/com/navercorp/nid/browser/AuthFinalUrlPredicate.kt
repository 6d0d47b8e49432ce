/*
 * Matches a URL exactly when the activity's webViewHelper.isAuthFinalForXML accepts it.
 */
package com.navercorp.nid.browser

import urlmatch.UrlPredicate

class AuthFinalUrlPredicate(private val activity: NidWebBrowserActivity) : UrlPredicate {
    override fun predicate(url: String): Boolean {
        return activity.webViewHelper.isAuthFinalForXML(url)
    }
}
