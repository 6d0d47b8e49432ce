/*
 * On a matched URL, hands the web view base to NidActivityManager's IDP join success finish and
 * returns true.
 */
package com.navercorp.nid.browser

import com.navercorp.nid.login.NidActivityManager
import urlmatch.UrlMatchCallback

class WebViewIdpJoinCompletionCallback(
    private val webViewBase: XwhaleWebViewBase
) : UrlMatchCallback {

    override fun onMatchedUrl(url: String): Boolean {
        NidActivityManager.finishActivityIDPJoinSuccess(webViewBase)
        return true
    }
}
