package com.navercorp.nid.browser

import urlmatch.UrlPredicate

class LoginUrlPredicate2(private val activity: NidWebBrowserActivity) : UrlPredicate {
    override fun predicate(url: String): Boolean {
        // Any positive isLoginUrl code counts as a match, including 3.
        return activity.webViewHelper.isLoginUrl(url) > 0
    }
}
