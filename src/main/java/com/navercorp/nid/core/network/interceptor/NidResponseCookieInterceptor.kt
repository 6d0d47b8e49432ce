package com.navercorp.nid.core.network.interceptor

import com.navercorp.nid.login.cookie.NidCookieManager
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Stores the cookies a response sets under the request's URL, where the login cookies are read.
 */
class NidResponseCookieInterceptor : NidBaseInterceptor() {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val setCookies = response.headers("Set-Cookie")
        if (setCookies.isNotEmpty()) {
            NidCookieManager.getInstance().setCookie(response.request.url.toString(), setCookies)
        }
        return response
    }
}
