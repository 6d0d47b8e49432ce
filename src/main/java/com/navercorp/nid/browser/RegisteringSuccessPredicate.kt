/*
 * Matches a URL exactly when the activity's webViewHelper.isRegisteringSuccess accepts it.
 */
package com.navercorp.nid.browser

import urlmatch.UrlPredicate

class RegisteringSuccessPredicate(private val activity: NidWebBrowserActivity) : UrlPredicate {
    override fun predicate(url: String): Boolean {
        return activity.webViewHelper.isRegisteringSuccess(url)
    }
}
