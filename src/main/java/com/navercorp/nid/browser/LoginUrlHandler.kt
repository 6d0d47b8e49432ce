/*
 * Classifies the matched URL with webViewHelper.isLoginUrl and acts on it according to the
 * activity's isLoginWebView flag. It returns true only when it shows the toast or when processUrl
 * returns true; otherwise it returns false.
 */
package com.navercorp.nid.browser

import com.navercorp.nid.NidAppContext
import com.navercorp.nid.login.R
import urlmatch.UrlMatchCallback

class LoginUrlHandler(private val activity: NidWebBrowserActivity) : UrlMatchCallback {
    override fun onMatchedUrl(url: String): Boolean {
        val result = activity.webViewHelper.isLoginUrl(url)

        if (activity.isLoginWebView) {
            // Once the flag is set, only code 2 is acted on, with a toast and true; every other
            // code falls through to false.
            if (result == 2) {
                NidAppContext.toast(R.string.nloginglobal_signin_not_support_otn)
                return true
            }
        } else {
            // Outside login mode, the flag becomes true for codes 1 or 2, and only code 3 passes
            // the activity's logoutCallback to processUrl.
            activity.isLoginWebView = result == 1 || result == 2
            val logoutCallback =
                if (result == 3) activity.logoutCallback else null

            if (activity.webViewHelper.processUrl(activity.isLoginWebView, url, logoutCallback)) {
                return true
            }
        }
        return false
    }
}
