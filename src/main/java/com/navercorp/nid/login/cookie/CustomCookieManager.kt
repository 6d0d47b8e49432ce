package com.navercorp.nid.login.cookie

import java.net.CookieHandler
import java.net.URI

/**
 * Makes the SDK's cookie store the process's java.net cookie handler, so HttpURLConnection
 * requests send and keep the same cookies as the web views.
 */
object CustomCookieManager : CookieHandler() {
    @JvmStatic
    fun setDefaultCookieManager() {
        setDefault(this)
    }

    override fun get(uri: URI, requestHeaders: Map<String, List<String>>): Map<String, List<String>> {
        val cookie = NidCookieManager.getInstance().getCookie(uri.toString())
        return if (cookie.isNullOrEmpty()) emptyMap() else mapOf("Cookie" to listOf(cookie))
    }

    override fun put(uri: URI, responseHeaders: Map<String, List<String>>) {
        val cookies = NidCookieManager.getInstance().getCookieFromHeader(responseHeaders.filterKeys { it != null })
        if (cookies.isNotEmpty()) {
            NidCookieManager.getInstance().setCookie(uri.toString(), cookies)
        }
    }
}
