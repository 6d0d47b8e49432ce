/*
 * Tells whether a URL is an SNS join success URL by asking the activity's webViewHelper.
 */
package com.navercorp.nid.browser

import urlmatch.UrlPredicate

class ActivitySnsJoinSuccessPredicate(
    private val activity: NidWebBrowserActivity
) : UrlPredicate {

    override fun predicate(url: String): Boolean {
        return activity.webViewHelper.isSnsJoinSuccessUrl(url)
    }
}
