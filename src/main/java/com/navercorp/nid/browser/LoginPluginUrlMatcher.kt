package com.navercorp.nid.browser

import urlmatch.UrlMatchCallback

/**
 * Once a page is flagged as login, later URLs skip the plugin. Types 1 and 2 set the flag, and
 * type 3 hands over the logout listener.
 */
class LoginPluginUrlMatcher(
    private val webViewBase: XwhaleWebViewBase
) : UrlMatchCallback {

    override fun onMatchedUrl(url: String): Boolean {
        // 이미 로그인 웹뷰로 판별된 경우 처리하지 않음
        if (webViewBase.isLoginWebView()) return false

        val pluginLibrary = webViewBase.loginPlugin

        // 로그인 타입 판별 (1, 2: 로그인, 3: 로그아웃)
        val loginType: Int = pluginLibrary.isLoginUrl(url)
        webViewBase.setLoginWebView((loginType == 1) || (loginType == 2))

        val logoutEvent =
            if (loginType == 3) {
                webViewBase.logoutListener
            } else {
                null
            }

        // 플러그인단에서 필요 작업이 있다면 진행.
        val isValid = pluginLibrary.processUrl(
            webViewBase.isLoginWebView(),
            url,
            logoutEvent
        )

        return isValid
    }
}
