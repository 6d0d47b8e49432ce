/*
 * Sends a token login and fills a LoginResult from the reply, with no connection callback. Only
 * the request itself runs on the IO dispatcher. The body is read and parsed on the dispatcher that
 * called process. Depending on companion.type it is either stored as XML content together with the
 * headers, or decoded from JSON by Gson into TokenLoginDto. The filled result then goes to
 * processAfterLogin with the client id and login type.
 */
package com.navercorp.nid.login.network.repository

import android.content.Context
import com.google.gson.Gson
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.login.api.model.ResponseData
import com.navercorp.nid.login.network.api.NidApi
import com.navercorp.nid.login.network.model.TokenLoginDto
import com.navercorp.nid.login.referrer.NidLoginEntryPoint
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoginResultProcessor(
    private val companion: NidRepository.Companion,
    private val result: LoginResult,
    private val appContext: Context,
    private val clientId: String,
    private val type: LoginType,
    private val api: NidApi,
    private val token: String,
    private val tokenSecret: String,
    private val deviceId: String,
    private val entryPoint: NidLoginEntryPoint
) {
    /**
     * Any throwable other than cancellation, whether from the request, reading the body or parsing,
     * goes to companion.errorHandling, and processAfterLogin is then skipped. Cancellation is rethrown.
     */
    suspend fun process() {
        try {
            val response =
                withContext(Dispatchers.IO) {
                    TokenLoginCall(
                        api = api,
                        token = token,
                        tokenSecret = tokenSecret,
                        deviceId = deviceId,
                        entryPoint = entryPoint
                    ).call()
                }
            if (companion.type == Type.XML) {
                // Reads the success body if there is one and otherwise the error body, so a
                // non-success reply still reaches the result. A response with neither gives null
                // content.
                val xmlResponse = if (response.body() != null) response.body()?.string() else response.errorBody()?.string()

                val data = ResponseData()
                data.setContent(xmlResponse, response.headers().toMultimap())
                result.setResponseData(data)
            } else {
                val gson = Gson()
                val json = if (response.body() != null) response.body()?.string() else response.errorBody()?.string()
                val tokenLoginDto = gson.fromJson(json, TokenLoginDto::class.java)
                result.setLoginResultData(tokenLoginDto.loginInfo)
                result.setLoginResultData(tokenLoginDto.additionalUserInfo)
                val rsaKey = tokenLoginDto.rsaKey
                // Only the RSA key is checked for null before it is stored; the login info and
                // additional user info are passed on as they are.
                if (rsaKey != null) {
                    result.setLoginResultData(rsaKey)
                }
            }
            // The second argument is always true here, and the broadcast flag is read from
            // NidRepository at the moment of the call.
            result.processAfterLogin(
                appContext,
                true,
                NidRepository.isLoginSendBroadcast,
                clientId,
                type
            )
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation reaches the caller instead of being reported
            // as a login error.
            throw e
        } catch (t: Throwable) {
            companion.errorHandling(result, t)
        }
    }
}
