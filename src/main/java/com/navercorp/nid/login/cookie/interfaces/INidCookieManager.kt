package com.navercorp.nid.login.cookie.interfaces

import android.webkit.ValueCallback
import android.webkit.WebView

/**
 * A cookie store NidCookieManager can run on, shaped as android.webkit.CookieManager.
 */
interface INidCookieManager {
    fun setCookie(url: String, value: String)

    fun setCookie(url: String, value: String, callback: ValueCallback<Boolean?>?)

    fun getCookie(url: String): String?

    fun setAcceptCookie(accept: Boolean)

    fun acceptCookie(): Boolean

    fun setAcceptFileSchemeCookies(accept: Boolean)

    fun allowFileSchemeCookies(): Boolean

    fun setAcceptThirdPartyCookies(view: WebView?, accept: Boolean)

    fun acceptThirdPartyCookies(view: WebView?): Boolean

    fun removeAllCookie()

    fun removeSessionCookie()

    fun removeExpiredCookie()

    fun removeSessionCookies(callback: ValueCallback<Boolean?>?)

    fun flush()

    fun hasCookies(): Boolean
}
