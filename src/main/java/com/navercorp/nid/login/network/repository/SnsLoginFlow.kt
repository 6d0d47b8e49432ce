/*
 * Drives an SNS token login in three ordered steps: announce the start on the main thread, send
 * the request on the IO dispatcher, then apply the response and notify the callback back on the
 * main thread. The Response from the IO step is the only data handed from one step to the next. No
 * exception is caught, so a failed request propagates to the caller after onRequestStart has
 * already fired and before any onResult.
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

class SnsLoginFlow(
    private val callBack: NaverLoginConnectionCallBack?,
    private val loginType: LoginType,
    private val api: NidApi,
    private val encryptedId: String,
    private val encryptedPassword: String,
    private val serial: String,
    private val entryPoint: NidLoginEntryPoint,
    private val repository: NidRepository.Companion,
    private val loginResult: LoginResult,
    private val context: Context
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.Main) {
            LoginStartCallbackTask(callBack, loginType).invoke()
        }
        val response = withContext(Dispatchers.IO) {
            SnsTokenLoginTask(
                api = api,
                encryptedId = encryptedId,
                encryptedPassword = encryptedPassword,
                serial = serial,
                entryPoint = entryPoint
            ).invoke()
        }
        // Result handling switches back to Main because it ends by invoking the callback.
        withContext(Dispatchers.Main) {
            LoginResultDispatcher(
                repository = repository,
                response = response,
                loginResult = loginResult,
                context = context,
                loginType = loginType,
                callBack = callBack
            ).invoke()
        }
    }
}
