/*
 * Matches a URL exactly when the activity's webViewHelper.hasGetRegistrationView accepts it.
 */
package com.navercorp.nid.browser

import urlmatch.UrlPredicate

class RegistrationViewPredicate(private val activity: NidWebBrowserActivity) : UrlPredicate {
    override fun predicate(url: String): Boolean {
        return activity.webViewHelper.hasGetRegistrationView(url)
    }
}
