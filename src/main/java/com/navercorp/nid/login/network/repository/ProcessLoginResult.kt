/*
 * Turns a token-login response that has already arrived into login state, then reports it to the
 * callback, in that order. It does no threading and catches nothing. A parse failure or an
 * exception from processAfterLogin therefore goes to the caller, and onResult is not reached.
 */
package com.navercorp.nid.login.network.repository

import android.content.Context
import com.google.gson.Gson
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.callback.NaverLoginConnectionCallBack
import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.login.api.model.ResponseData
import com.navercorp.nid.login.network.model.GetTokenLoginDto
import retrofit2.Response
import okhttp3.ResponseBody

// Parses the response body into loginResult, runs loginResult.processAfterLogin, then notifies
// callback?.onResult(loginType, accessToken, loginResult).
internal fun processLoginResult(
    companion: NidRepository.Companion,
    response: Response<ResponseBody>,
    loginResult: LoginResult,
    isTotalAuthEnabled: Boolean,
    context: Context,
    accessToken: String,
    loginType: LoginType,
    callback: NaverLoginConnectionCallBack?,
) {
    val body = response.body()?.string() ?: response.errorBody()?.string()

    // XML keeps the raw body and headers. Any other type parses JSON and stores the OAuth and
    // RSA-key sections only when they are non-null.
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
            tokenLoginDto.getOauth()?.let { loginResult.setLoginResultData(it) }
            tokenLoginDto.getRsaKey()?.let { loginResult.setLoginResultData(it) }
        }
    }

    loginResult.processAfterLogin(
        context,
        !isTotalAuthEnabled,
        if (isTotalAuthEnabled) false else NidRepository.isLoginSendBroadcast,
        accessToken,
        loginType
    )
    // This is called last, so the callback sees loginResult only after processAfterLogin has run
    // on it.
    callback?.onResult(loginType, accessToken, loginResult)
}
