/*
 * Requests token deletion on the IO dispatcher, records the server's answer into a LoginResult,
 * then runs the post-logout step on it. The response is stored as raw content with headers when
 * repository.type is Type.XML; otherwise it is parsed as JSON into DeleteTokenDto. A thrown
 * exception is passed to repository.errorHandling instead.
 */
package com.navercorp.nid.login.network.repository

import android.content.Context
import com.google.gson.Gson
import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.login.api.model.ResponseData
import com.navercorp.nid.login.network.api.NidApi
import com.navercorp.nid.login.network.model.DeleteTokenDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LogoutTokenFlow(
    private val api: NidApi,
    private val clientId: String,
    private val accessToken: String,
    private val refreshToken: String,
    private val repository: NidRepository.Companion,
    private val loginResult: LoginResult,
    private val context: Context,
    private val requestId: String,
) {
    /**
     * runCatching turns a thrown request into a failed Result, so the chained handlers run instead
     * of the exception propagating, and that Result is what invoke returns.
     */
    suspend operator fun invoke() = runCatching {
        withContext(Dispatchers.IO) {
            api.deleteToken(
                clientId,
                accessToken,
                refreshToken
            )
        }
    }.onSuccess { response ->
        if (repository.type == Type.XML) {
            val content = if (response.body() != null) {
                response.body()?.string()
            } else {
                // Falls back to the error body, so unsuccessful HTTP responses still yield
                // content.
                response.errorBody()?.string()
            }

            val responseData = ResponseData().apply {
                setContent(content, response.headers().toMultimap())
            }
            loginResult.setResponseData(responseData)
        } else {
            val content = if (response.body() != null) {
                response.body()?.string()
            } else {
                response.errorBody()?.string()
            }

            // A null parse result leaves loginResult untouched; loginInfo and additionalUserInfo
            // both go through the same setter.
            val deleteTokenDto: DeleteTokenDto? = Gson().fromJson(content, DeleteTokenDto::class.java)
            if (deleteTokenDto != null) {
                loginResult.setLoginResultData(deleteTokenDto.loginInfo)
                loginResult.setLoginResultData(deleteTokenDto.additionalUserInfo)
            }
        }
    }.onFailure {
        repository.errorHandling(loginResult, it)
    }.also {
        // Local logout cleanup runs whether or not the token deletion succeeded.
        loginResult.processAfterLogout(
            context,
            false,
            false,
            requestId,
            null
        )
    }
}
