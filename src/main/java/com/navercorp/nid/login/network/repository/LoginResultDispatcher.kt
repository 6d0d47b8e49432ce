/*
 * Applies an already received login response to a LoginResult, runs post-login processing, and
 * then reports the result. The conversion matches LoginResponseHandler2: raw text plus headers as
 * ResponseData for Type.XML, otherwise Gson parsing into GetTokenLoginDto. Nothing is caught here,
 * so a parse failure or an exception from processAfterLogin propagates to the caller and the
 * callback is never called.
 */
package com.navercorp.nid.login.network.repository

import android.content.Context
import com.google.gson.Gson
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.callback.NaverLoginConnectionCallBack
import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.login.api.model.ResponseData
import com.navercorp.nid.login.network.model.GetTokenLoginDto
import okhttp3.ResponseBody
import retrofit2.Response

class LoginResultDispatcher(
    private val repository: NidRepository.Companion,
    private val response: Response<ResponseBody>,
    private val loginResult: LoginResult,
    private val context: Context,
    private val loginType: LoginType,
    private val callBack: NaverLoginConnectionCallBack?,
) {
    suspend operator fun invoke() {
        if (repository.type == Type.XML) {
            // Falls back to the error body when the success body is null; string() consumes the
            // stream, so each body is read once.
            val responseBody = response.body()?.string()
                ?: response.errorBody()?.string()
            loginResult.responseData = ResponseData().apply {
                setContent(responseBody, response.headers().toMultimap())
            }
        } else {
            // The body is parsed when present, otherwise the error body
            val loginInfoResponse = if (response.body() != null) {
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

            // loginInfo and additionalUserInfo are always passed on, while oauth and rsaKey are
            // set only when present.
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
            loginType,
        )

        // The callback runs only after processAfterLogin has finished; a null callback skips the
        // notification.
        callBack?.onResult(
            loginType,
            "",
            loginResult,
        )
    }
}
