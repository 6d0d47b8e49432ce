/*
 * Tells whether a URL is a sound captcha URL by asking the activity's webViewHelper.
 */
package com.navercorp.nid.browser

import urlmatch.UrlPredicate

class ActivitySoundCaptchaPredicate(
    private val activity: NidWebBrowserActivity
) : UrlPredicate {

    override fun predicate(url: String): Boolean {
        return activity.webViewHelper.isSoundCaptchaUrl(url)
    }
}
