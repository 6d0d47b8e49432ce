/*
 * Fills LoginResult from a login response that has already arrived, then finishes the login and
 * reports it. XML mode stores the raw text and headers; otherwise the JSON is decoded into
 * GetTokenLoginDto. There is no try/catch, so decoding errors reach the caller, and the callback
 * is told only when processing succeeds.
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

internal suspend fun loginResponseParser(
    response: Response<ResponseBody>,
    loginResult: LoginResult,
    context: Context,
    id: String,
    type: LoginType,
    callback: NaverLoginConnectionCallBack?,
) {
    if (NidRepository.type == Type.XML) {
        val responseData = ResponseData().apply {
            // The body is null for non-2xx responses, so the error body text is stored instead.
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
            dto.oauth?.let { setLoginResultData(it) }
            dto.rsaKey?.let { setLoginResultData(it) }
        }
    }

    loginResult.processAfterLogin(
        context,
        true,
        NidRepository.isLoginSendBroadcast,
        id,
        type
    )

    // This is called last, after processAfterLogin, so the callback receives the finished result.
    callback?.onResult(type, id, loginResult)
}
