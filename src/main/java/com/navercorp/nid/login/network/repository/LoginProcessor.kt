/*
 * Sends a token-login request on IO and turns the response into login state on loginResult.
 * Everything sits inside one runCatching, so a failed request, a parse error or an exception from
 * processAfterLogin all end in companion.errorHandling. Unlike processLoginResult, this function
 * notifies no callback.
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

// Performs the token-login round trip, fills loginResult, then calls processAfterLogin.
// Any failure along the way is passed to the companion's error handling.
internal suspend fun loginProcessor(
    companion: NidRepository.Companion,
    loginResult: LoginResult,
    isTotalAuthEnabled: Boolean,
    context: Context,
    accessToken: String,
    loginType: LoginType,
    nidApi: NidApi,
    deviceId: String,
    clientSecret: String,
    serviceProviderCode: String,
    entryPoint: NidLoginEntryPoint,
) {
    runCatching {
        val response = withContext(Dispatchers.IO) {
            tokenLoginRequest(nidApi, deviceId, clientSecret, serviceProviderCode, entryPoint)
        }

        // The error body is used when the success body is null, so a non-success response is
        // parsed the same way as a success.
        val body = response.body()?.string() ?: response.errorBody()?.string()

        when (companion.type) {
            Type.XML -> {
                val responseData = ResponseData().apply {
                    setContent(body, response.headers().toMultimap())
                }
                loginResult.responseData = responseData
            }
            else -> {
                val tokenLoginDto = Gson().fromJson(body, GetTokenLoginDto::class.java)
                loginResult.setLoginResultData(tokenLoginDto.getLoginInfo())
                loginResult.setLoginResultData(tokenLoginDto.getAdditionalUserInfo())
                // The OAuth and RSA-key sections are optional, and each is stored only when it is
                // present.
                tokenLoginDto.getOauth()?.let { loginResult.setLoginResultData(it) }
                tokenLoginDto.getRsaKey()?.let { loginResult.setLoginResultData(it) }
            }
        }

        // With isTotalAuthEnabled true, both flags become false. With it false, the second
        // argument is true and the third is NidRepository.isLoginSendBroadcast.
        loginResult.processAfterLogin(
            context,
            !isTotalAuthEnabled,
            if (isTotalAuthEnabled) false else NidRepository.isLoginSendBroadcast,
            accessToken,
            loginType
        )
    }.onFailure { e ->
        companion.errorHandling(loginResult, e)
    }
}
