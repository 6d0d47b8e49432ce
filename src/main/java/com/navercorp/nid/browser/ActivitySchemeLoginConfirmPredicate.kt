/*
 * Tells whether a URL is a scheme login confirm URL by asking the activity's webViewHelper.
 */
package com.navercorp.nid.browser

import urlmatch.UrlPredicate

class ActivitySchemeLoginConfirmPredicate(
    private val activity: NidWebBrowserActivity
) : UrlPredicate {

    override fun predicate(url: String): Boolean {
        return activity.webViewHelper.isSchemeLoginConfirmUrl(url)
    }
}
