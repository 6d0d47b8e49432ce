/*
 * Tells whether a URL is an SNS join request update URL by asking the activity's webViewHelper.
 */
package com.navercorp.nid.browser

import urlmatch.UrlPredicate

class ActivitySnsJoinRequestUpdatePredicate(
    private val activity: NidWebBrowserActivity
) : UrlPredicate {

    override fun predicate(url: String): Boolean {
        return activity.webViewHelper.isSnsJoinRequestUpdateUrl(url)
    }
}
