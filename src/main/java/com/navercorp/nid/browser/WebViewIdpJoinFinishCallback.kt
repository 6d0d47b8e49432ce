/*
 * Makes the same IDP join success finish call as the completion callback, on the web view base,
 * and returns true.
 */
package com.navercorp.nid.browser

import com.navercorp.nid.login.NidActivityManager
import urlmatch.UrlMatchCallback

class WebViewIdpJoinFinishCallback(
    private val webViewBase: XwhaleWebViewBase
) : UrlMatchCallback {

    override fun onMatchedUrl(url: String): Boolean {
        NidActivityManager.finishActivityIDPJoinSuccess(webViewBase)
        return true
    }
}
