/*
 * Tells whether a URL is an SNS user update success URL by asking the web view base's login
 * plugin.
 */
package com.navercorp.nid.browser

import urlmatch.UrlPredicate

class LoginPluginSnsUserUpdateSuccessPredicate(
    private val webViewBase: XwhaleWebViewBase
) : UrlPredicate {

    override fun predicate(url: String): Boolean {
        return webViewBase.loginPlugin.isSnsUserUpdateSuccessUrl(url)
    }
}
