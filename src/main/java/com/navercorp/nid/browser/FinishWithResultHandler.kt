/*
 * Sets RESULT_OK with no data before finishing the base, so the caller receives that result, and
 * returns true.
 */
package com.navercorp.nid.browser

import android.app.Activity
import urlmatch.UrlMatchCallback

class FinishWithResultHandler(private val base: XwhaleWebViewBase) : UrlMatchCallback {
    override fun onMatchedUrl(url: String): Boolean {
        base.setResult(Activity.RESULT_OK)
        base.finish()
        return true
    }
}
