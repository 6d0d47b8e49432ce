/*
 * Converts the matched URL into an Intent through the base, returns it as RESULT_OK data, and then
 * finishes the base; it always returns true.
 */
package com.navercorp.nid.browser

import android.app.Activity
import urlmatch.UrlMatchCallback

class PluginIntentUrlHandler(private val base: XwhaleWebViewBase) : UrlMatchCallback {
    override fun onMatchedUrl(url: String): Boolean {
        val intent = base.intentFromIntentUrl(url)
        base.setResult(Activity.RESULT_OK, intent)
        base.finish()
        return true
    }
}
