/*
 * Handles an OTN response that has already arrived: logs the body text, stores cookies parsed from
 * the headers in the shared ResponseData, sets its content and passes it to the optional callback.
 * No exception is caught here.
 */
package com.navercorp.nid.login.network.repository

import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.api.callback.CommonConnectionCallBack
import com.navercorp.nid.login.api.model.ResponseData
import com.navercorp.nid.login.cookie.NidCookieManager
import okhttp3.ResponseBody
import retrofit2.Response

private class NonBlockingOtnResponseHandler(
    private val response: Response<ResponseBody>,
    private val responseData: ResponseData,
    private val callback: CommonConnectionCallBack?,
) {
    suspend fun execute() {
        // Falls back to the error body when body() is null.
        val okResponseBody = response.body()?.string() ?: response.errorBody()?.string()

        NidLog.d("NidRepository", "otnNumber() | nonBlockingMethod | body : $okResponseBody")

        responseData.mCookieList =
            NidCookieManager.getInstance().getCookieFromHeader(response.headers().toMultimap())

        responseData.setContent(okResponseBody, response.headers().toMultimap())
        callback?.onResult(responseData)
    }
}
