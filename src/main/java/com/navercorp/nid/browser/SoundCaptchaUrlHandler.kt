package com.navercorp.nid.browser

import android.app.Activity
import android.content.Intent
import android.net.Uri
import urlmatch.UrlMatchCallback

/**
 * Plays a sound captcha in the device's audio player instead of the web view.
 */
class SoundCaptchaUrlHandler(private val activity: Activity) : UrlMatchCallback {
    override fun onMatchedUrl(url: String): Boolean {
        activity.startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), "audio/*"))
        return true
    }
}
