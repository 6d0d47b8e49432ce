/*
 * Builds repositories over Retrofit APIs. init stores the LoginInfoService that
 * provideNeloRepository hands to NeloLoginInfoSource. If init was not called, null is passed. Each
 * provide call creates new Retrofit, API and repository objects and caches nothing.
 */
package com.navercorp.nid

import androidx.annotation.Keep
import com.navercorp.nid.base.network.NidRetrofit
import com.navercorp.nid.nelo.base.LoginInfoService
import nelologininfo.NeloLoginInfoSource
import neloapiwrapper.NeloApiWrapper
import repository.LogSender
import repository.NeloRepository
import neloapi.NeloApi
import cookieapiwrapper.CookieApiWrapper
import cookieapi.CookieApi
import cookierepositoryimpl.CookieRepositoryImpl
import cookierepository.CookieRepository
import nlogrepository.NLogRepositoryImpl
import nlogapi.NLogApi
import nlogrepository.NLogRepository

@Keep
object NidCoreFeatureModule {
    private var loginInfoService: LoginInfoService? = null

    fun init(loginInfoService: LoginInfoService) {
        this.loginInfoService = loginInfoService
    }

    /**
     * Combines the login info source with a wrapped API in a LogSender. It passes cookieEnable =
     * false, unlike the cookie repository.
     */
    fun provideNeloRepository(): NeloRepository {
        return run {
            val neloLoginInfoSource = NeloLoginInfoSource(loginInfoService)
            LogSender(
                loginInfoSource = neloLoginInfoSource,
                neloApiWrapper = NeloApiWrapper(
                    NidRetrofit.getRetrofit(
                        baseUrl = "https://log-collector.example",
                        interceptorList = NidRetrofit.defaultInterceptorList,
                        cookieEnable = false
                    ).create(
                        NeloApi::class.java
                    )
                )
            )
        }
    }

    /**
     * Uses the dedicated getLogRetrofit builder with NLOG_BASE_URL. The API goes to the repository
     * directly, with no wrapper.
     */
    fun provideNLogRepository(): NLogRepository {
        val api = NidRetrofit.getLogRetrofit(NidRetrofit.NLOG_BASE_URL).create(
            NLogApi::class.java
        )
        return NLogRepositoryImpl(
            api = api
        )
    }

    /**
     * The only repository built with cookieEnable = true. Its API is wrapped in CookieApiWrapper
     * before reaching CookieRepositoryImpl.
     */
    fun provideCookieRepository(): CookieRepository {
        val api = NidRetrofit.getRetrofit(
            baseUrl = "https://lcs.example",
            interceptorList = NidRetrofit.defaultInterceptorList,
            cookieEnable = true,
        ).create(
            CookieApi::class.java
        )

        return CookieRepositoryImpl(CookieApiWrapper(api = api))
    }
}
