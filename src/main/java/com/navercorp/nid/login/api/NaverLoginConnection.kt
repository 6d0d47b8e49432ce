package com.navercorp.nid.login.api

import android.content.Context
import com.navercorp.nid.account.NaverAccount
import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.login.api.callback.NaverLoginConnectionCallBack
import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.login.cookie.NidCookieManager
import com.navercorp.nid.login.network.repository.NidRepository
import com.navercorp.nid.login.referrer.NidLoginEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * Login and logout requests to the sign-in service. Without a callback a request runs on the
 * calling thread (not the main one) and returns its result; with one it runs in the background,
 * returns the result it will fill, and reports to the callback on the main thread.
 */
object NaverLoginConnection {

    private fun request(
        context: Context?,
        loginType: LoginType?,
        id: String?,
        callback: NaverLoginConnectionCallBack?,
        call: suspend (LoginResult) -> Unit,
    ): LoginResult {
        val loginResult = LoginResult()
        val run: suspend () -> Unit = {
            if (callback != null) withContext(Dispatchers.Main) { callback.onRequestStart(loginType, id) }
            val error = runCatching { call(loginResult) }.exceptionOrNull()
            error?.let { NidRepository.errorHandling(loginResult, it) }
            if (callback != null) {
                withContext(Dispatchers.Main) {
                    if (error is Exception) callback.onExceptionOccured(error)
                    callback.onResult(loginType, id, loginResult)
                }
            }
        }
        if (callback == null) {
            runBlocking(Dispatchers.IO) { run() }
        } else {
            CoroutineScope(Dispatchers.IO).launch { run() }
        }
        return loginResult
    }

    private fun copy(from: LoginResult, to: LoginResult) {
        to.mAccountInfo = from.mAccountInfo
        to.mLoginResultInfo = from.mLoginResultInfo
    }

    /**
     * Logs [naverFullId] out: the service expires the login cookies and the stored login is
     * forgotten, even when the service could not be reached. With [removeTokens] the id's
     * simple-login token goes too.
     */
    @JvmStatic
    fun requestLogout(
        context: Context?,
        cookies: String?,
        naverFullId: String?,
        removeTokens: Boolean,
        trySyncCookies: Boolean,
        callback: NaverLoginConnectionCallBack?,
        reasonForStatistics: LoginRequestReasonForStatistics?,
    ): LoginResult = request(context, null, naverFullId, callback) { loginResult ->
        try {
            copy(NidRepository().logout(cookies, reasonForStatistics), loginResult)
        } finally {
            loginResult.processAfterLogout(context, true, NidRepository.isLoginSendBroadcast, naverFullId ?: "", null)
            if (removeTokens) {
                NidAccountManager.invalidateToken(NaverAccount.getEffectiveIdFromFullId(naverFullId))
            }
            if (trySyncCookies) {
                NidCookieManager.getInstance().flush()
            }
        }
    }

    /**
     * Logs [accountId] in with its simple-login token.
     */
    @JvmStatic
    fun requestLoginByToken(
        context: Context,
        accountId: String,
        token: String?,
        tokenSecret: String?,
        saveTokenIfNoCookie: Boolean,
        loginEntryPoint: NidLoginEntryPoint,
        callback: NaverLoginConnectionCallBack?,
        reasonForStatistics: LoginRequestReasonForStatistics?,
    ): LoginResult = request(context, LoginType.TOKEN, accountId, callback) { loginResult ->
        copy(NidRepository().loginByToken(token, tokenSecret, loginEntryPoint, reasonForStatistics), loginResult)
        loginResult.processAfterLogin(context, true, NidRepository.isLoginSendBroadcast, accountId, LoginType.TOKEN)
    }

    /**
     * Logs [id] in again on the session its cookies still hold.
     */
    @JvmStatic
    fun requestLogin(
        context: Context,
        bizId: String?,
        id: String,
        isAutoLogin: Boolean,
        entryPoint: NidLoginEntryPoint,
        reasonForStatistics: LoginRequestReasonForStatistics?,
    ): LoginResult = request(context, LoginType.AUTO, id, null) { loginResult ->
        copy(NidRepository().loginByToken(null, null, entryPoint, reasonForStatistics), loginResult)
        loginResult.processAfterLogin(context, true, NidRepository.isLoginSendBroadcast, id, LoginType.AUTO)
    }

    /**
     * Has the service issue a simple-login token for the session its cookies hold.
     */
    @JvmStatic
    fun requestGetTokenLogin(
        context: Context,
        lastLoggedInId: String?,
        id: String,
        password: String?,
        credentials: String?,
        useSecurity: Boolean,
        isAutoLogin: Boolean,
        isTokenIssuedLogin: Boolean,
        entryPoint: NidLoginEntryPoint,
        callback: NaverLoginConnectionCallBack?,
        reasonForStatistics: LoginRequestReasonForStatistics?,
    ): LoginResult = request(context, LoginType.GET_TOKEN, lastLoggedInId, callback) { loginResult ->
        copy(NidRepository().loginByToken(null, null, entryPoint, reasonForStatistics), loginResult)
        loginResult.processAfterLogin(context, true, NidRepository.isLoginSendBroadcast, lastLoggedInId ?: id, LoginType.GET_TOKEN)
    }

    /**
     * Finishes a login of [id] that asked for a second authentication at [url].
     */
    @JvmStatic
    fun request2ndAuth(
        context: Context,
        url: String,
        id: String?,
        loginType: LoginType,
        isAutoLogin: Boolean,
        entryPoint: NidLoginEntryPoint,
        callback: NaverLoginConnectionCallBack?,
    ): LoginResult = request(context, loginType, id, callback) { loginResult ->
        copy(NidRepository().auth2nd(url), loginResult)
        loginResult.processAfterLogin(context, true, NidRepository.isLoginSendBroadcast, id ?: "", loginType)
    }
}
