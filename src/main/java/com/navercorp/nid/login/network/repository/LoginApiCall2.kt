/*
 * Runs a second-stage auth request on the IO dispatcher, wraps its body text and headers in a
 * fresh ResponseData, attaches it to the LoginResult and runs processAfterLogin with the given
 * context, service name and login type. Any throwable from the request or the processing goes to
 * NidRepository.errorHandling with the same LoginResult.
 */
package com.navercorp.nid.login.network.repository

import android.content.Context
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.login.api.model.ResponseData
import com.navercorp.nid.login.network.api.NidApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoginApiCall2(
    private val loginResult: LoginResult,
    private val context: Context,
    private val notify: Boolean,
    private val serviceName: String,
    private val loginType: LoginType,
    private val api: NidApi,
    private val clientId: String,
    private val clientKey: String,
    private val otnSeed: String,
) {

    suspend fun execute() {
        try {
            val response =
                withContext(Dispatchers.IO) { Auth2ndIoCall(api, clientId, clientKey, otnSeed).call() }
            // Falls back to the error body when body() is null, as Retrofit returns for non-2xx
            // replies.
            val okResponseBody = response.body()?.string() ?: response.errorBody()?.string()
            val responseData = ResponseData().apply {
                setContent(okResponseBody, response.headers().toMultimap())
            }
            loginResult.setResponseData(responseData)
            // The second argument is the inverse of notify, and the broadcast flag is read from
            // NidRepository at call time.
            loginResult.processAfterLogin(
                context,
                notify.not(),
                NidRepository.isLoginSendBroadcast,
                serviceName,
                loginType
            )
        } catch (throwable: Throwable) {
            NidRepository.errorHandling(loginResult, throwable)
        }
    }
}
