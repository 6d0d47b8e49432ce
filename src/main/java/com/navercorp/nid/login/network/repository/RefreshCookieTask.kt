/*
 * Refreshes a login cookie. It notifies onRequestStart on the main thread and sends the
 * refreshCookie request on the IO dispatcher. Back on the main thread, it fills the caller's
 * LoginResult from the reply and hands that result to onResult. NidRepository.type decides whether
 * the reply is stored as raw content in ResponseData or parsed as JSON into RefreshCookieDto.
 * issuedAt and expiresAt are sent as decimal strings, so 1700 becomes "1700".
 */
package com.navercorp.nid.login.network.repository

import android.content.Context
import com.google.gson.Gson
import com.navercorp.nid.login.api.callback.CommonConnectionCallBack
import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.login.api.model.ResponseData
import com.navercorp.nid.login.network.api.NidApi
import com.navercorp.nid.login.network.model.RefreshCookieDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RefreshCookieTask(
    private val callback: CommonConnectionCallBack?,
    private val api: NidApi,
    private val clientId: String,
    private val encryptedId: String,
    private val issuedAt: Long,
    private val expiresAt: Long,
    private val cookieName: String,
    private val domain: String,
    private val path: String,
    private val responseData: ResponseData,
    private val loginResult: LoginResult,
    private val context: Context
) {

    suspend fun run() {
        withContext(Dispatchers.Main) {
            callback?.onRequestStart()
        }

        // No try block surrounds the request, so an exception from the call leaves run before any
        // result callback is made.
        val response = withContext(Dispatchers.IO) {
            // The third and fourth parameters keep the API's default values
            api.refreshCookie(
                agt = clientId,
                encId = encryptedId,
                cat = issuedAt.toString(),
                cet = expiresAt.toString(),
                cku = cookieName,
                dom = domain,
                uri = path
            )
        }

        withContext(Dispatchers.Main) {
            if (NidRepository.type == Type.XML) {
                // When the body is null, the error body is read instead. string() consumes the
                // stream, so each body is read only once.
                val content = if (response.body() != null) {
                    response.body()?.string()
                } else {
                    response.errorBody()?.string()
                }

                responseData.setContent(content, response.headers().toMultimap())

                loginResult.responseData = responseData
                loginResult.processAfterRefreshCookie(context)
            } else {
                val refreshCookieDto =
                    if (response.body() != null) {
                        // Both branches parse into the same type, so a JSON error reply is read
                        // the same way as a success reply.
                        Gson().fromJson(response.body()?.string(), RefreshCookieDto::class.java)
                    } else {
                        Gson().fromJson(
                            response.errorBody()?.string(),
                            RefreshCookieDto::class.java
                        )
                    }

                loginResult.setLoginResultData(refreshCookieDto.loginInfo)
                loginResult.setLoginResultData(refreshCookieDto.additionalUserInfo)
                loginResult.processAfterRefreshCookie(context)
            }

            // onResult receives the same LoginResult instance that was passed in, after
            // processAfterRefreshCookie has run on either path.
            callback?.onResult(loginResult)
        }
    }
}
