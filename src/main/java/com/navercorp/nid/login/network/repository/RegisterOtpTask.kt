/*
 * Sends the otnNumber request on the IO dispatcher, stores the reply's cookies and content in the
 * supplied ResponseData, and passes it to onResult. Unlike the other tasks, it sends no
 * onRequestStart. Only the request is switched to IO, so onResult runs in the caller's coroutine
 * context.
 */
package com.navercorp.nid.login.network.repository

import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.api.callback.CommonConnectionCallBack
import com.navercorp.nid.login.api.model.ResponseData
import com.navercorp.nid.login.cookie.NidCookieManager
import com.navercorp.nid.login.network.api.NidApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RegisterOtpTask(
    private val responseData: ResponseData,
    private val callback: CommonConnectionCallBack?,
    private val api: NidApi,
    private val clientId: String,
    private val deviceKey: String,
    private val sessionToken: String,
    private val companion: NidRepository.Companion
) {

    suspend fun run() {
        try {
            val response = withContext(Dispatchers.IO) {
                api.otnNumber(clientId, deviceKey, sessionToken)
            }

            val responseBody = if (response.body() != null) {
                response.body()!!.string()
            } else {
                response.errorBody()?.string()
            }
            NidLog.d("NidRepository", "registerOTP() | isBlockingMethod | body : $responseBody")

            // The cookies come from the same header multimap that setContent receives next.
            val cookieList = NidCookieManager.getInstance().getCookieFromHeader(response.headers().toMultimap())

            responseData.mCookieList = cookieList
            responseData.setContent(responseBody, response.headers().toMultimap())

            callback?.onResult(responseData)
        } catch (exception: Throwable) {
            // Any throwable, including one thrown by onResult, ends up here and is handed to the
            // companion together with a responseData that may already be partly filled.
            companion.errorHandling(responseData, exception)
        }
    }
}
