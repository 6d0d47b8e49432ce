package com.navercorp.nid.core.network.interceptor

import com.navercorp.nid.login.cookie.NidCookieManager
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the stored cookies of the request's URL, unless the request names its own.
 */
class NidRequestCookieInterceptor : NidBaseInterceptor() {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val cookie = runCatching { NidCookieManager.getInstance().getCookie(request.url.toString()) }.getOrNull()
        if (cookie.isNullOrEmpty() || request.header("Cookie") != null) {
            return chain.proceed(request)
        }
        return chain.proceed(request.newBuilder().header("Cookie", cookie).build())
    }
}
