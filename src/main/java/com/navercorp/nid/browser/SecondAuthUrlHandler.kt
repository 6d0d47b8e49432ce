/*
 * Calls NaverLoginConnection.request2ndAuth for a matched URL, but only while the activity's
 * isLoginWebView flag is set. The call receives the URL, the activity's tryingNaverId and
 * tryingLoginType, a BROWSER entry point built from the same URL, and the activity's
 * loginCallback.
 */
package com.navercorp.nid.browser

import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.api.NaverLoginConnection
import com.navercorp.nid.login.referrer.NidLoginEntryPoint
import urlmatch.UrlMatchCallback

class SecondAuthUrlHandler(private val activity: NidWebBrowserActivity) : UrlMatchCallback {
    override fun onMatchedUrl(url: String): Boolean {
        if (activity.isLoginWebView) {
            // Both values are logged just before the request uses them.
            NidLog.d("NidWebBrowserActivity", "id : " + activity.tryingNaverId)
            NidLog.d("NidWebBrowserActivity", "loginType : " + activity.tryingLoginType)
            NaverLoginConnection.request2ndAuth(
                activity,
                url,
                activity.tryingNaverId,
                activity.tryingLoginType,
                false,
                NidLoginEntryPoint(NidLoginEntryPoint.Type.BROWSER, url),
                activity.loginCallback
            )
            // True is returned as soon as the request call returns.
            return true
        }
        // Outside login mode nothing is requested, and the handler returns false.
        return false
    }
}
