/*
 * Builds the web browser repository: a Retrofit OAuthApi on its own OkHttp client, wrapped in
 * OAuthLoginRepository and then in NidWebBrowserRepositoryImpl.
 */
package com.navercorp.nid.browser

import com.navercorp.nid.base.network.NidRetrofit
import com.navercorp.nid.core.network.interceptor.UserAgentInterceptor
import java.util.concurrent.TimeUnit
import api.OAuthApi
import login.oauth.OAuthLoginRepository
import okhttp3.OkHttpClient
import p2.NidWebBrowserRepositoryImpl
import r2.NidWebBrowserRepository

internal object NidWebBrowserFeatureModule {

    fun provideNidWebBrowserRepository(): NidWebBrowserRepository {
        // Each call builds a new client in which read and connect each time out after 10000 ms, or
        // 10 seconds. The user agent interceptor is added as a network interceptor, so it runs on
        // every network request, redirects included.
        val oauthProvider = NidRetrofit.create(
            OAuthApi::class.java,
            client = OkHttpClient().newBuilder()
                .readTimeout(timeout = 10000L, TimeUnit.MILLISECONDS)
                .connectTimeout(timeout = 10000L, TimeUnit.MILLISECONDS)
                .addNetworkInterceptor(UserAgentInterceptor())
                .build(),
            baseUrl = "https://auth.example/"
        )
        return NidWebBrowserRepositoryImpl(
            OAuthLoginRepository(oauthProvider)
        )
    }
}
