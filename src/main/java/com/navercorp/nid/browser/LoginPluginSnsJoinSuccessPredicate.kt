package com.navercorp.nid.browser

import y3.UrlPredicate

class LoginPluginSnsJoinSuccessPredicate(
    private val webViewBase: XwhaleWebViewBase
) : UrlPredicate {

    override fun predicate(url: String): Boolean {
        return webViewBase.loginPlugin.isSnsJoinSuccessUrl(url)
    }
}
