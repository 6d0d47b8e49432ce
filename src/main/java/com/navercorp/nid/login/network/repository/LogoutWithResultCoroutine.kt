/*
 * Performs a logout without callbacks and returns the request outcome to the caller. The request
 * runs on the IO dispatcher. On success, the reply is stored in LoginResult as XML ResponseData or
 * as the loginInfo of a parsed LogoutDto, depending on companion.type. A failed request goes to
 * companion.errorHandling. Post-logout processing then runs on the caller's dispatcher.
 */
package com.navercorp.nid.login.network.repository

import android.content.Context
import com.google.gson.Gson
import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.login.api.model.ResponseData
import com.navercorp.nid.login.network.api.NidApi
import com.navercorp.nid.login.network.model.LogoutDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

internal class LogoutWithResultCoroutine(
    private val api: NidApi,
    private val clientId: String,
    private val accessToken: String,
    private val sessionId: String,
    private val companion: NidRepository.Companion,
    private val loginResult: LoginResult,
    private val context: Context,
    private val rememberMe: Boolean,
    private val serviceId: String,
) {
    /**
     * The returned Result is the raw request outcome, so any failure it carries has already been
     * passed to errorHandling.
     */
    suspend fun execute(): Result<Response<*>> {
        val result = runCatching {
            withContext(Dispatchers.IO) {
                LogoutIoCall(api, clientId, accessToken, sessionId).call()
            }
        }

        if (result.isSuccess) {
            val response = result.getOrThrow()

            if (companion.type == Type.XML) {
                val xmlString = response.body()?.string() ?: response.errorBody()?.string()
                val responseData = ResponseData().also {
                    it.setContent(xmlString, response.headers().toMultimap())
                }
                loginResult.setResponseData(responseData)
            } else {
                val dto = (if (response.body() != null) {
                    Gson().fromJson(response.body()?.string(), LogoutDto::class.java)
                } else {
                    Gson().fromJson(response.errorBody()?.string(), LogoutDto::class.java)
                })
                // A null dto, which Gson returns for a null or empty string, leaves the result
                // data in LoginResult unchanged.
                dto?.let { loginResult.setLoginResultData(it.loginInfo) }
            }
        }

        result.exceptionOrNull()?.let { exception ->
            companion.errorHandling(
                loginResult,
                exception,
            )
        }

        // This runs on the current dispatcher, not Main, unlike the equivalent call that
        // LogoutFlow makes through LogoutResultNotifier.
        loginResult.processAfterLogout(
            context,
            true,
            rememberMe,
            serviceId,
            null,
        )

        return result
    }
}
