/*
 * Handles login URLs for XwhaleWebViewBase. It classifies the URL with loginPlugin.isLoginUrl,
 * then reads and writes login mode through isLoginWebView and setLoginWebView.
 */
package com.navercorp.nid.browser

import com.navercorp.nid.NidAppContext
import com.navercorp.nid.login.R
import urlmatch.UrlMatchCallback

class PluginLoginUrlHandler(private val base: XwhaleWebViewBase) : UrlMatchCallback {
    override fun onMatchedUrl(url: String): Boolean {
        val result = base.loginPlugin.isLoginUrl(url)

        if (base.isLoginWebView()) {
            // In login mode, only code 2 shows the unsupported toast and returns true; other codes
            // return false.
            if (result == 2) {
                NidAppContext.toast(R.string.nloginglobal_signin_not_support_otn)
                return true
            }
        } else {
            // Login mode turns on for codes 1 or 2, and only code 3 supplies logoutListener; a
            // true result from processUrl is passed back.
            base.setLoginWebView(result == 1 || result == 2)
            val logoutCallback =
                if (result == 3) base.logoutListener else null

            if (base.loginPlugin.processUrl(base.isLoginWebView(), url, logoutCallback)) {
                return true
            }
        }
        return false
    }
}
