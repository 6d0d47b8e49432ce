/*
 * Runs one login round trip across threads: it announces the start on Main, calls the API on IO,
 * then parses the response and reports it on Main. Nothing here catches exceptions, so network or
 * parsing failures reach the caller and the callback's onResult is not called.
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

internal suspend fun loginRequestCoroutine(
    callback: NaverLoginConnectionCallBack?,
    type: LoginType,
    id: String,
    api: NidApi,
    naverId: String,
    naverPw: String,
    deviceId: String,
    entryPoint: NidLoginEntryPoint,
    repository: NidRepository.Companion,
    loginResult: LoginResult,
    isLoginSendBroadcast: Boolean,
    context: Context,
) {
    // The start notice runs on the main thread and finishes before the request is sent.
    withContext(Dispatchers.Main) {
        requestStartNotifier(callback, type, id)
    }

    // The network call runs on IO so it does not block the main thread.
    val response = withContext(Dispatchers.IO) {
        loginApiInvoker(api, naverId, naverPw, deviceId, entryPoint)
    }

    withContext(Dispatchers.Main) {
        loginResponseParser(
            response,
            loginResult,
            context,
            id,
            type,
            callback,
        )
    }
}
