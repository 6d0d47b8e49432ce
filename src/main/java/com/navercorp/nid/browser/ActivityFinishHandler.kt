/*
 * Finishes the activity on any matched URL and returns true without reading the URL.
 */
package com.navercorp.nid.browser

import urlmatch.UrlMatchCallback

class ActivityFinishHandler(private val activity: NidWebBrowserActivity) : UrlMatchCallback {
    override fun onMatchedUrl(url: String): Boolean {
        activity.finish()
        return true
    }
}
