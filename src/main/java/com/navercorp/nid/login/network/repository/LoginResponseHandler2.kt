/*
 * Performs an SNS token login on the IO dispatcher, turns the server reply into the shared
 * LoginResult, and then runs post-login processing. When repository.type is Type.XML, the raw text
 * and headers are stored as ResponseData. Otherwise the JSON is parsed with Gson into
 * GetTokenLoginDto and its parts are copied in. Any Throwable from the request, parsing or
 * post-processing goes to repository.errorHandling, so invoke itself does not throw.
 */
package com.navercorp.nid.login.network.repository

import android.content.Context
import com.google.gson.Gson
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.login.api.model.ResponseData
import com.navercorp.nid.login.network.api.NidApi
import com.navercorp.nid.login.network.model.GetTokenLoginDto
import com.navercorp.nid.login.referrer.NidLoginEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoginResponseHandler2(
    private val repository: NidRepository.Companion,
    private val loginResult: LoginResult,
    private val context: Context,
    private val loginType: LoginType,
    private val api: NidApi,
    private val clientId: String,
    private val requestId: String,
    private val accessToken: String,
    private val entryPoint: NidLoginEntryPoint
) {
    suspend operator fun invoke() {
        try {
            // clientId, requestId and accessToken are passed as the encrypted id, encrypted
            // password and serial of the call.
            val response = withContext(Dispatchers.IO) {
                SnsTokenLoginCall(
                    api = api,
                    encryptedId = clientId,
                    encryptedPassword = requestId,
                    serial = accessToken,
                    entryPoint = entryPoint
                )()
            }
            if (repository.type == Type.XML) {
                // A body's string can be read only once. When there is no success body the error
                // body is used, and if both are absent the content is null.
                val responseBody = response.body()?.string()
                    ?: response.errorBody()?.string()
                loginResult.responseData = ResponseData().apply {
                    setContent(responseBody, response.headers().toMultimap())
                }
            } else {
                // The body is parsed when present, otherwise the error body
                val loginInfoResponse = if (response.body() != null) {
                    // If the chosen string is null, Gson returns null and the property access
                    // below throws, which the catch routes to errorHandling.
                    Gson().fromJson(
                        response.body()?.string(),
                        GetTokenLoginDto::class.java
                    )
                } else {
                    Gson().fromJson(
                        response.errorBody()?.string(),
                        GetTokenLoginDto::class.java
                    )
                }

                loginResult.setLoginResultData(loginInfoResponse.loginInfo)
                loginResult.setLoginResultData(loginInfoResponse.additionalUserInfo)
                loginInfoResponse.oauth?.let { loginResult.setLoginResultData(it) }
                loginInfoResponse.rsaKey?.let { loginResult.setLoginResultData(it) }
            }
            loginResult.processAfterLogin(
                context,
                true,
                NidRepository.isLoginSendBroadcast,
                "",
                loginType
            )
        } catch (e: Throwable) {
            repository.errorHandling(loginResult, e)
        }
    }
}
