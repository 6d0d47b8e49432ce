/*
 * Matches a URL exactly when the activity's webViewHelper reports it as final through isFinalUrl.
 */
package com.navercorp.nid.browser

import urlmatch.UrlPredicate

class FinalUrlPredicate(private val activity: NidWebBrowserActivity) : UrlPredicate {
    override fun predicate(url: String): Boolean {
        return activity.webViewHelper.isFinalUrl(url)
    }
}
