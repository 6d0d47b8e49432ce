/*
 * Runs one token login as three steps in a fixed order. First the callback hears of the start on
 * the main thread, then the request is sent on the IO dispatcher, and last the response goes to
 * ResponseHandler on the main thread. Each step suspends until it finishes, so the handler only
 * ever gets a finished response. No exception is caught here, so a failing request or handler
 * reaches the caller of run.
 */
package com.navercorp.nid.login.network.repository

import android.content.Context
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.callback.NaverLoginConnectionCallBack
import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.login.network.api.NidApi
import com.navercorp.nid.login.referrer.NidLoginEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoginFlow(
    private val callback: NaverLoginConnectionCallBack?,
    private val loginType: LoginType,
    private val clientId: String,
    private val api: NidApi,
    private val token: String,
    private val tokenSecret: String,
    private val deviceId: String,
    private val entryPoint: NidLoginEntryPoint,
    private val companion: NidRepository.Companion,
    private val result: LoginResult,
    private val context: Context
) {
    suspend fun run() {
        withContext(Dispatchers.Main) {
            ConnectionStartNotifier(callback, loginType, clientId).start()
        }
        val response =
            withContext(Dispatchers.IO) {
                LoginByTokenRequest(
                    api = api,
                    token = token,
                    tokenSecret = tokenSecret,
                    deviceId = deviceId,
                    entryPoint = entryPoint,
                ).call()
            }
        withContext(Dispatchers.Main) {
            ResponseHandler(
                companion,
                response,
                result,
                context,
                clientId,
                loginType,
                callback
            ).handle()
        }
    }
}
