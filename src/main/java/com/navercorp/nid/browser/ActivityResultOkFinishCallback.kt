/*
 * On a matched URL, sets the activity's result to OK, finishes it and returns true to mark the URL
 * as handled.
 */
package com.navercorp.nid.browser

import android.app.Activity
import urlmatch.UrlMatchCallback

class ActivityResultOkFinishCallback(
    private val activity: NidWebBrowserActivity
) : UrlMatchCallback {

    override fun onMatchedUrl(url: String): Boolean {
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
        return true
    }
}
