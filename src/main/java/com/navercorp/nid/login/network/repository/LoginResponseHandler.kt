/*
 * Makes the login call and loads its result into LoginResult, without notifying any callback. The
 * network call runs on IO, while parsing and processAfterLogin run on the caller's dispatcher.
 * NidRepository.type chooses how the reply is stored. Any Throwable from the network or from
 * parsing goes to NidRepository.errorHandling and is not rethrown.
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

internal suspend fun loginResponseHandler(
    loginResult: LoginResult,
    context: Context,
    id: String,
    type: LoginType,
    api: NidApi,
    naverId: String,
    naverPw: String,
    deviceId: String,
    entryPoint: NidLoginEntryPoint,
) {
    try {
        val response = withContext(Dispatchers.IO) {
            loginApiCall(api, naverId, naverPw, deviceId, entryPoint)
        }

        // XML mode keeps the raw text and the header multimap in ResponseData; any other mode
        // decodes the text as JSON into GetTokenLoginDto.
        if (NidRepository.type == Type.XML) {
            val responseData = ResponseData().apply {
                // Retrofit leaves the body null for non-2xx responses, so the error body text is
                // used instead, and each body is read only once.
                setContent(
                    if (response.body() != null) response.body()?.string() else response.errorBody()?.string(),
                    response.headers().toMultimap()
                )
            }
            loginResult.setResponseData(responseData)
        } else {
            val gson = Gson()
            val dto = gson.fromJson(
                if (response.body() != null) response.body()?.string() else response.errorBody()?.string(),
                GetTokenLoginDto::class.java
            )
            with(loginResult) {
                setLoginResultData(dto.loginInfo)
                setLoginResultData(dto.additionalUserInfo)
                // oauth and rsaKey may be missing from the reply, so each is stored only when
                // present.
                dto.oauth?.let { setLoginResultData(it) }
                dto.rsaKey?.let { setLoginResultData(it) }
            }
        }

        // This runs after either branch has filled loginResult, and only when nothing above threw.
        loginResult.processAfterLogin(
            context,
            true,
            NidRepository.isLoginSendBroadcast,
            id,
            type
        )
    } catch (t: Throwable) {
        NidRepository.errorHandling(loginResult, t)
    }
}
