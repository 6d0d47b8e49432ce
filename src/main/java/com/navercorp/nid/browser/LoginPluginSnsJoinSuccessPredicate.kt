/*
 * Tells whether a URL is an SNS join success URL by asking the web view base's login plugin.
 */
package com.navercorp.nid.browser

import urlmatch.UrlPredicate

class LoginPluginSnsJoinSuccessPredicate(
    private val webViewBase: XwhaleWebViewBase
) : UrlPredicate {

    override fun predicate(url: String): Boolean {
        return webViewBase.loginPlugin.isSnsJoinSuccessUrl(url)
    }
}
