/*
 * Turns the matched URL into an Intent through NidWebBrowserActivity.intentFromIntentUrl, hands it
 * back as RESULT_OK data, and then finishes the activity; it always returns true.
 */
package com.navercorp.nid.browser

import android.app.Activity
import urlmatch.UrlMatchCallback

class IntentUrlHandler(private val activity: NidWebBrowserActivity) : UrlMatchCallback {
    override fun onMatchedUrl(url: String): Boolean {
        val intent = NidWebBrowserActivity.intentFromIntentUrl(url)
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
        return true
    }
}
