/*
 * Matches URLs that the activity's webViewHelper reports as a successful SNS user update.
 */
package com.navercorp.nid.browser

import urlmatch.UrlPredicate

internal class SnsUpdateUrlPredicate(private val activity: NidWebBrowserActivity) : UrlPredicate {
    override fun predicate(url: String): Boolean {
        return activity.webViewHelper.isSnsUserUpdateSuccessUrl(url)
    }
}
