/*
 * Requests an OTP number through NidApi and hands the outcome to an optional callback. The start
 * notice runs on the Main dispatcher, then the network call runs on IO, and the result handling
 * runs on Main again, in that order. The caller-supplied ResponseData is filled in place before
 * onResult receives it.
 */
package com.navercorp.nid.login.network.repository

import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.api.callback.CommonConnectionCallBack
import com.navercorp.nid.login.api.model.ResponseData
import com.navercorp.nid.login.cookie.NidCookieManager
import com.navercorp.nid.login.network.api.NidApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RegisterOtpFlow(
    private val callback: CommonConnectionCallBack?,
    private val api: NidApi,
    private val clientId: String,
    private val accessToken: String,
    private val refreshToken: String,
    private val responseData: ResponseData,
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.Main) {
            callback?.onRequestStart()
        }

        // Unlike the logout flow, nothing catches a thrown request here, so the exception
        // propagates to the caller and onResult is never called.
        val response = withContext(Dispatchers.IO) {
            api.otnNumber(
                clientId,
                accessToken,
                refreshToken
            )
        }

        withContext(Dispatchers.Main) {
            val content = if (response.body() != null) {
                response.body()!!.string()
            } else {
                response.errorBody()?.string()
            }
            NidLog.d(
                "NidRepository",
                "registerOTP() | nonBlockingMethod | body : $content"
            )

            responseData.mCookieList =
                NidCookieManager.getInstance().getCookieFromHeader(response.headers().toMultimap())

            responseData.setContent(content, response.headers().toMultimap())

            callback?.onResult(responseData)
        }
    }
}
