/*
 * Turns a finished token login response into a filled LoginResult and reports it. The body, or the
 * error body when there is no body, is handled by companion.type: it is either stored as XML
 * content with the headers or decoded from JSON into TokenLoginDto. processAfterLogin then runs,
 * and only after that does the callback get onResult. Nothing is caught, so a parse failure skips
 * both.
 */
package com.navercorp.nid.login.network.repository

import android.content.Context
import com.google.gson.Gson
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.callback.NaverLoginConnectionCallBack
import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.login.api.model.ResponseData
import com.navercorp.nid.login.network.model.TokenLoginDto
import okhttp3.ResponseBody
import retrofit2.Response

class ResponseHandler(
    private val companion: NidRepository.Companion,
    private val response: Response<ResponseBody>,
    private val result: LoginResult,
    private val context: Context,
    private val loginId: String,
    private val loginType: LoginType,
    private val callback: NaverLoginConnectionCallBack?,
) {
    suspend fun handle() {
        if (companion.type == Type.XML) {
            // string() consumes the body stream, so each response can be handled only once.
            val xmlResponse = if (response.body() != null) response.body()?.string() else response.errorBody()?.string()

            val data = ResponseData()
            data.setContent(xmlResponse, response.headers().toMultimap())
            result.setResponseData(data)
        } else {
            val gson = Gson()
            val json = if (response.body() != null) response.body()?.string() else response.errorBody()?.string()
            val tokenLoginDto = gson.fromJson(json, TokenLoginDto::class.java)
            result.setLoginResultData(tokenLoginDto.loginInfo)
            result.setLoginResultData(tokenLoginDto.additionalUserInfo)
            val rsaKey = tokenLoginDto.rsaKey
            if (rsaKey != null) {
                result.setLoginResultData(rsaKey)
            }
        }
        result.processAfterLogin(context, true, NidRepository.isLoginSendBroadcast, loginId, loginType)
        callback?.onResult(loginType, loginId, result)
    }
}
