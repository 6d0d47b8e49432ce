/*
 * Handles one login request in three ordered steps. It notifies the callback on the main thread,
 * runs loginCall on the IO dispatcher, and then passes the response, result holder, context and
 * flags to loginResponseHandler3 on the main thread. Each withContext suspends until it finishes,
 * so the steps never overlap.
 */
package com.navercorp.nid.login.network.repository

import android.content.Context
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.callback.NaverLoginConnectionCallBack
import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.login.network.api.NidApi
import com.navercorp.nid.login.referrer.NidLoginEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 네이버 아이디 로그인 요청을 처리하는 suspend 함수입니다.
 */
internal suspend fun loginRequestCoroutine2(
    requestStartNotifier: NaverLoginConnectionCallBack,
    loginType: LoginType,
    locale: String,
    nidApi: NidApi,
    encData: String,
    nonce: String,
    loginKey: String,
    loginEntryPoint: NidLoginEntryPoint?,
    loginResultData: LoginResult,
    context: Context,
    isPrinceLogin: Boolean
) {
    withContext(Dispatchers.Main) {
        loginRequestStartNotifier(requestStartNotifier, loginType, locale)
    }
    // This call is not wrapped in try/catch, so an exception from loginCall reaches the caller and
    // the response handler never runs.
    val loginResponse = withContext(Dispatchers.IO) {
        loginCall(nidApi, encData, nonce, loginKey, loginEntryPoint)
    }
    withContext(Dispatchers.Main) {
        loginResponseHandler3(
            loginResponse,
            loginResultData,
            context,
            isPrinceLogin,
            locale,
            loginType,
            requestStartNotifier
        )
    }
}
