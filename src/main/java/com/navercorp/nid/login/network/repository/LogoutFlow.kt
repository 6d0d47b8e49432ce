/*
 * Runs a complete logout with callback notifications. It signals the start on the main thread,
 * then sends the logout request on the IO dispatcher. It records the reply or the failure in the
 * shared LoginResult, then reports the outcome on the main thread. Replies are stored as raw XML
 * in ResponseData or parsed as JSON into LogoutDto, depending on companion.type. Both network and
 * parse errors go to companion.errorHandling instead of escaping execute.
 */
package com.navercorp.nid.login.network.repository

import android.content.Context
import com.google.gson.Gson
import com.navercorp.nid.login.api.callback.NaverLoginConnectionCallBack
import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.login.api.model.ResponseData
import com.navercorp.nid.login.network.api.NidApi
import com.navercorp.nid.login.network.model.LogoutDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LogoutFlow(
    private val callback: NaverLoginConnectionCallBack?,
    private val serviceId: String,
    private val api: NidApi,
    private val clientId: String,
    private val accessToken: String,
    private val sessionId: String,
    private val companion: NidRepository.Companion,
    private val loginResult: LoginResult,
    private val context: Context,
    private val rememberMe: Boolean,
) {
    suspend fun execute() {
        // The start is signalled before the request begins, so onRequestStart reaches the callback
        // ahead of onResult.
        withContext(Dispatchers.Main) { LogoutStartNotifier(callback, serviceId).notifyStart() }

        val result = runCatching {
            withContext(Dispatchers.IO) {
                LogoutIoCallFromLogin(api, clientId, accessToken, sessionId).call()
            }
        }

        if (result.isSuccess) {
            val response = result.getOrThrow()

            if (companion.type == Type.XML) {
                // The error body is read only when there is no success body. Either text goes to
                // ResponseData along with the headers.
                val xmlString = response.body()?.string() ?: response.errorBody()?.string()
                val responseData = ResponseData().also {
                    it.setContent(xmlString, response.headers().toMultimap())
                }
                loginResult.setResponseData(responseData)
            } else {
                // Parse failures are caught here and passed to errorHandling. These include the
                // null dto that Gson returns for an empty body. The request itself succeeded, so
                // the check below does not call errorHandling a second time.
                runCatching {
                    val dto = (if (response.body() != null) {
                        Gson().fromJson(response.body()?.string(), LogoutDto::class.java)
                    } else {
                        Gson().fromJson(response.errorBody()?.string(), LogoutDto::class.java)
                    })
                    loginResult.setLoginResultData(dto.loginInfo)
                }.exceptionOrNull()?.let {
                    companion.errorHandling(
                        loginResult,
                        it,
                    )
                }
            }
        }

        result.exceptionOrNull()?.let {
            companion.errorHandling(
                loginResult,
                it,
            )
        }

        // This step is reached after both a successful and a failed request, so the callback
        // always gets a result.
        withContext(Dispatchers.Main) {
            LogoutResultNotifier(
                loginResult,
                context,
                rememberMe,
                serviceId,
                callback,
            ).notifyResult()
        }
    }
}
