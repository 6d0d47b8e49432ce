package com.navercorp.nid.login.cookie

import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebView
import com.navercorp.nid.login.cookie.interfaces.INidCookieManager

/**
 * The default cookie store: the platform's web-view cookies, shared with every WebView of the app.
 */
@Suppress("DEPRECATION")
class WebkitCookieManager : INidCookieManager {
    private val manager: CookieManager
        get() = CookieManager.getInstance()

    override fun setCookie(url: String, value: String) = manager.setCookie(url, value)

    override fun setCookie(url: String, value: String, callback: ValueCallback<Boolean?>?) =
        manager.setCookie(url, value) { callback?.onReceiveValue(it) }

    override fun getCookie(url: String): String? = manager.getCookie(url)

    override fun setAcceptCookie(accept: Boolean) = manager.setAcceptCookie(accept)

    override fun acceptCookie(): Boolean = manager.acceptCookie()

    override fun setAcceptFileSchemeCookies(accept: Boolean) = CookieManager.setAcceptFileSchemeCookies(accept)

    override fun allowFileSchemeCookies(): Boolean = CookieManager.allowFileSchemeCookies()

    override fun setAcceptThirdPartyCookies(view: WebView?, accept: Boolean) {
        view?.let { manager.setAcceptThirdPartyCookies(it, accept) }
    }

    override fun acceptThirdPartyCookies(view: WebView?): Boolean = view?.let { manager.acceptThirdPartyCookies(it) } ?: false

    override fun removeAllCookie() = manager.removeAllCookie()

    override fun removeSessionCookie() = manager.removeSessionCookie()

    override fun removeExpiredCookie() = manager.removeExpiredCookie()

    override fun removeSessionCookies(callback: ValueCallback<Boolean?>?) =
        manager.removeSessionCookies { callback?.onReceiveValue(it) }

    override fun flush() = manager.flush()

    override fun hasCookies(): Boolean = manager.hasCookies()
}
