/*
 * Fetches an OTN number on the IO dispatcher, then fills the shared ResponseData with cookies
 * parsed from the response headers and with the body text, and hands it to the optional callback.
 * Any throwable from the request or parsing goes to the companion's errorHandling with the same
 * ResponseData, so onResult is skipped on failure.
 */
package com.navercorp.nid.login.network.repository

import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.api.callback.CommonConnectionCallBack
import com.navercorp.nid.login.api.model.ResponseData
import com.navercorp.nid.login.cookie.NidCookieManager
import com.navercorp.nid.login.network.api.NidApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class BlockingOtnNumberRequest(
    private val responseData: ResponseData,
    private val callback: CommonConnectionCallBack?,
    private val api: NidApi,
    private val serviceId: String,
    private val clientKey: String,
    private val otnSeed: String,
    private val companion: NidRepository.Companion,
) {

    suspend fun execute() {
        try {
            val response = withContext(Dispatchers.IO) {
                OtnNumberIoCall(api, serviceId, clientKey, otnSeed)
            }
            // Uses the success body and falls back to the error body, which Retrofit fills for
            // non-2xx replies; the value is null only when both are absent.
            val okResponseBody = response.body()?.string() ?: response.errorBody()?.string()

            NidLog.d("NidRepository", "otnNumber() | isBlockingMethod | body : $okResponseBody")

            // Cookies are stored before setContent, so onResult sees both.
            responseData.mCookieList =
                NidCookieManager.getInstance()
                    .getCookieFromHeader(response.headers().toMultimap())

            responseData.setContent(okResponseBody, response.headers().toMultimap())
            callback?.onResult(responseData)
        } catch (throwable: Throwable) {
            companion.errorHandling(responseData, throwable)
        }
    }
}
