/*
 * Tells whether a URL is an SNS join request update URL by asking the web view base's login
 * plugin.
 */
package com.navercorp.nid.browser

import urlmatch.UrlPredicate

class LoginPluginSnsJoinRequestUpdatePredicate(
    private val webViewBase: XwhaleWebViewBase
) : UrlPredicate {

    override fun predicate(url: String): Boolean {
        return webViewBase.loginPlugin.isSnsJoinRequestUpdateUrl(url)
    }
}
