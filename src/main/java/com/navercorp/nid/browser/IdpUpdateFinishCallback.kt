/*
 * Finishes the browser activity as a successful IDP update whenever its URL filter matches, and
 * returns true for every URL.
 */
package com.navercorp.nid.browser

import com.navercorp.nid.login.NidActivityManager
import urlmatch.UrlMatchCallback

internal class IdpUpdateFinishCallback(private val activity: NidWebBrowserActivity) : UrlMatchCallback {
    override fun onMatchedUrl(url: String): Boolean {
        NidActivityManager.finishActivityIDPUpdateSuccess(activity)
        return true
    }

}
