/*
 * Turns a finished login response into ResponseData, attaches it to the LoginResult, runs
 * processAfterLogin and then reports the result to the optional callback. Nothing is caught here,
 * so an exception reaches the caller and the callback is skipped.
 */
package com.navercorp.nid.login.network.repository

import android.content.Context
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.callback.NaverLoginConnectionCallBack
import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.login.api.model.ResponseData
import okhttp3.ResponseBody
import retrofit2.Response

private class LoginResponseHandler3(
    private val response: Response<ResponseBody>,
    private val loginResult: LoginResult,
    private val context: Context,
    private val notifyFlag: Boolean,
    private val serviceName: String,
    private val loginType: LoginType,
    private val callback: NaverLoginConnectionCallBack?,
) {
    suspend fun execute() {
        // The error body is the fallback when body() is null, so non-success replies still carry
        // text.
        val okResponseBody = response.body()?.string() ?: response.errorBody()?.string()
        val responseData = ResponseData().apply {
            setContent(okResponseBody, response.headers().toMultimap())
        }
        loginResult.setResponseData(responseData)
        // Finishes before onResult, so the callback sees the processed result; the second argument
        // is the inverse of notifyFlag.
        loginResult.processAfterLogin(
            context,
            notifyFlag.not(),
            NidRepository.isLoginSendBroadcast,
            serviceName,
            loginType
        )
        callback?.onResult(loginType, serviceName, loginResult)
    }
}
