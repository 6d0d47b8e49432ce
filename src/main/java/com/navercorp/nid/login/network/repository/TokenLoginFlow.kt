/*
 * Runs a token login as three ordered steps: a start notification on the main thread, the API call
 * on the IO dispatcher, then response parsing on the main thread. The response from the IO step is
 * handed to LoginResponseParser together with the token, LoginResult, context and callback. Unlike
 * SnsLoginFlow the callback is non-null, and nothing is caught, so a failing step stops the later
 * ones.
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

class TokenLoginFlow(
    private val callBack: NaverLoginConnectionCallBack,
    private val loginType: LoginType,
    private val token: String,
    private val api: NidApi,
    private val encryptedId: String,
    private val encryptedPassword: String,
    private val serial: String,
    private val entryPoint: NidLoginEntryPoint,
    private val loginResult: LoginResult,
    private val context: Context,
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.Main) {
            RequestStartNotifier(callBack, loginType, token)()
        }
        val response = withContext(Dispatchers.IO) {
            LoginApiInvoker(api, encryptedId, encryptedPassword, serial, entryPoint)()
        }
        withContext(Dispatchers.Main) {
            LoginResponseParser(response, loginResult, context, token, loginType, callBack)()
        }
    }
}
