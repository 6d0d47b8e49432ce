/*
 * Builds the login, URE and passkey repositories by hand. Each provider creates its own
 * OkHttpClient and Moshi converter through NidRetrofit, then a Retrofit service at the
 * NidCookieManager.URI_HTTPS_NID_NAVER base URL, and pairs a remote data source wrapping that
 * service with a local data source. Nothing is cached, so every call returns a new repository with
 * new network objects.
 */
package com.navercorp.nid.login

import com.navercorp.nid.NidAppContext
import com.navercorp.nid.base.network.NidRetrofit
import com.navercorp.nid.login.base.network.LoginApi
import com.navercorp.nid.login.cookie.NidCookieManager
import com.navercorp.nid.login.data.local.NaverLoginLocalDataSource
import com.navercorp.nid.login.data.remote.NaverLoginRemoteDataSource
import com.navercorp.nid.login.data.repository.NaverLoginRepository
import com.navercorp.nid.login.domain.repository.LoginRepository
import com.navercorp.nid.login.passkey.data.local.GooglePasskeyLocalDataSource
import com.navercorp.nid.login.passkey.data.remote.NidPasskeyRemoteDataSource
import com.navercorp.nid.login.passkey.data.remote.api.PasskeyApi
import com.navercorp.nid.login.passkey.data.repository.GooglePasskeyRepository
import com.navercorp.nid.login.passkey.domain.repository.PasskeyRepository
import com.navercorp.nid.login.ure.data.local.NidUreLocalDataSourceImpl
import com.navercorp.nid.login.ure.data.remote.NidUreRemoteDataSourceImpl
import com.navercorp.nid.login.ure.data.remote.api.UreApi
import com.navercorp.nid.login.ure.data.repository.NidUreRepositoryImpl
import com.navercorp.nid.login.ure.domain.repository.NidUreRepository
import androidx.credentials.CredentialManager
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

internal object NidLoginFeatureModule {
    /**
     * Constructs a new local source, client and LoginApi service on each call; callers that want
     * one shared repository must keep the result themselves.
     */
    fun provideNidLoginRepository(): LoginRepository {
        val localDataSource = NaverLoginLocalDataSource()
        // Every provider here uses the default interceptor list with the same two trailing
        // arguments, so all three repositories get identically configured clients.
        val httpClient: OkHttpClient =
            NidRetrofit.buildHttpClient(NidRetrofit.defaultInterceptorList, null, true)
        val converterFactory: MoshiConverterFactory = NidRetrofit.buildConverterFactory()
        // Retrofit needs a base URL, and the relative endpoint paths declared in LoginApi are
        // resolved against it.
        val loginApi = Retrofit.Builder()
            .baseUrl(NidCookieManager.URI_HTTPS_NID_NAVER)
            .client(httpClient)
            .addConverterFactory(converterFactory)
            .build()
            .create(LoginApi::class.java)
        return NaverLoginRepository(
            localDataSource = localDataSource,
            remoteDataSource = NaverLoginRemoteDataSource(
                api = loginApi
            ),
        )
    }

    /**
     * Follows the same steps as the login provider; only the UreApi service and the URE data
     * source and repository types differ.
     */
    fun provideNidUreRepository(): NidUreRepository {
        val localDataSource = NidUreLocalDataSourceImpl()
        val httpClient: OkHttpClient =
            NidRetrofit.buildHttpClient(NidRetrofit.defaultInterceptorList, null, true)
        val converterFactory: MoshiConverterFactory = NidRetrofit.buildConverterFactory()
        val ureApi = Retrofit.Builder()
            .baseUrl(NidCookieManager.URI_HTTPS_NID_NAVER)
            .client(httpClient)
            .addConverterFactory(converterFactory)
            .build()
            .create(UreApi::class.java)
        return NidUreRepositoryImpl(
            localDataSource = localDataSource,
            remoteDataSource = NidUreRemoteDataSourceImpl(
                api = ureApi
            ),
        )
    }

    /**
     * This is the only provider that also needs platform credential access, through a
     * CredentialManager given to the local data source.
     */
    fun providePasskeyRepository(): PasskeyRepository {
        // NidAppContext.ctx must already be set before this runs, because CredentialManager is
        // created from that context.
        val credentialManager = CredentialManager.create(NidAppContext.ctx)
        val localDataSource = GooglePasskeyLocalDataSource(credentialManager)
        val httpClient: OkHttpClient =
            NidRetrofit.buildHttpClient(NidRetrofit.defaultInterceptorList, null, true)
        val converterFactory: MoshiConverterFactory = NidRetrofit.buildConverterFactory()
        val passkeyApi = Retrofit.Builder()
            .baseUrl(NidCookieManager.URI_HTTPS_NID_NAVER)
            .client(httpClient)
            .addConverterFactory(converterFactory)
            .build()
            .create(PasskeyApi::class.java)
        // The arguments are passed by position, so their order must match the
        // GooglePasskeyRepository constructor: local source first, then remote.
        return GooglePasskeyRepository(
            localDataSource,
            NidPasskeyRemoteDataSource(
                api = passkeyApi
            )
        )
    }
}
