/*
 * Runs a token-deletion request for logout and reports its outcome through the callback. The start
 * notice and the final result are both sent on Main, with the network call on IO between them.
 * loginResult is the shared object: either the parse step or companion.errorHandling fills it
 * before the final callback reads it. The result callback runs after both the success path and the
 * failure path.
 */
package com.navercorp.nid.login.network.repository

import android.content.Context
import com.google.gson.Gson
import com.navercorp.nid.login.api.callback.NaverLoginConnectionCallBack
import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.login.api.model.ResponseData
import com.navercorp.nid.login.network.api.NidApi
import com.navercorp.nid.login.network.model.DeleteTokenDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Notifies the request start on Main, deletes the token on IO, stores the response into loginResult,
// then reports the result on Main.
internal suspend fun deleteTokenContinuation(
    logoutResultCallback: NaverLoginConnectionCallBack?,
    logoutUrl: String,
    nidApi: NidApi,
    accessToken: String,
    clientSecret: String,
    clientId: String,
    companion: NidRepository.Companion,
    loginResult: LoginResult,
    context: Context,
) {
    withContext(Dispatchers.Main) {
        notifyRequestStartCallbackCall(logoutResultCallback, logoutUrl)
    }

    // Only the IO call is wrapped here; an exception thrown while parsing inside onSuccess is
    // handled where the body is parsed.
    val result = runCatching {
        withContext(Dispatchers.IO) {
            deleteTokenCall(nidApi, accessToken, clientSecret, clientId)
        }
    }

    result.onSuccess { response ->
        val body = response.body()?.string() ?: response.errorBody()?.string()

        // companion.type picks the format. XML keeps the raw body and headers in ResponseData, and
        // any other type is read as JSON into DeleteTokenDto.
        when (companion.type) {
            Type.XML -> {
                val responseData = ResponseData().apply {
                    setContent(body, response.headers().toMultimap())
                }
                loginResult.responseData = responseData
            }
            else -> {
                runCatching {
                    val deleteTokenDto = Gson().fromJson(body, DeleteTokenDto::class.java)
                    loginResult.setLoginResultData(deleteTokenDto.getLoginInfo())
                    loginResult.setLoginResultData(deleteTokenDto.getAdditionalUserInfo())
                }.onFailure { e ->
                    companion.errorHandling(loginResult, e)
                }
            }
        }
    }.onFailure { e ->
        companion.errorHandling(loginResult, e)
    }

    // This runs whatever the outcome, so the caller gets one result notice after the start notice,
    // whether loginResult holds parsed data or error state.
    withContext(Dispatchers.Main) {
        logoutResultCallbackCall(loginResult, context, logoutUrl, logoutResultCallback)
    }
}
