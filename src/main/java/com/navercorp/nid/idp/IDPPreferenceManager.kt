package com.navercorp.nid.idp

import com.navercorp.nid.preference.NidPreferenceManager

/**
 * The last social login tried (provider, token, user), kept so a login that needs a web step
 * can be tried again after it.
 */
object IDPPreferenceManager {
    private const val LAST_TRY_ID_PROVIDER = "IDP_LAST_TRY_ID_PROVIDER"
    private const val LAST_TRY_ACCESS_TOKEN = "IDP_LAST_TRY_ACCESS_TOKEN"
    private const val LAST_TRY_USER_ID = "IDP_LAST_TRY_USER_ID"

    var lastTryIdProvider: String?
        @JvmName("loadLastTryIdProvider") get() = NidPreferenceManager.load(LAST_TRY_ID_PROVIDER, null as String?)
        @JvmName("saveLastTryIdProvider") set(value) = NidPreferenceManager.save(LAST_TRY_ID_PROVIDER, value)

    var lastTryAccessToken: String?
        @JvmName("loadLastTryAccessToken") get() = NidPreferenceManager.load(LAST_TRY_ACCESS_TOKEN, null as String?)
        @JvmName("saveLastTryAccessToken") set(value) = NidPreferenceManager.save(LAST_TRY_ACCESS_TOKEN, value)

    var lastTryUserId: String?
        @JvmName("loadLastTryUserId") get() = NidPreferenceManager.load(LAST_TRY_USER_ID, null as String?)
        @JvmName("saveLastTryUserId") set(value) = NidPreferenceManager.save(LAST_TRY_USER_ID, value)

    fun getLastTryIdProvider() = lastTryIdProvider

    fun setLastTryIdProvider(provider: String?) {
        lastTryIdProvider = provider
    }

    fun getLastTryAccessToken() = lastTryAccessToken

    fun setLastTryAccessToken(accessToken: String?) {
        lastTryAccessToken = accessToken
    }

    fun getLastTryUserId() = lastTryUserId

    fun setLastTryUserId(userId: String?) {
        lastTryUserId = userId
    }
}
