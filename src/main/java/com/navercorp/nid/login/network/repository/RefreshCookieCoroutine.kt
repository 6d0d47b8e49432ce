/*
 * Notifies the callback on the main thread, runs otnNumberCall on the IO dispatcher, and then
 * hands the response, responseData and callback to nonBlockingOtnResponseHandler on the main
 * thread, in that order.
 */
package com.navercorp.nid.login.network.repository

import com.navercorp.nid.login.api.callback.CommonConnectionCallBack
import com.navercorp.nid.login.api.model.ResponseData
import com.navercorp.nid.login.network.api.NidApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun refreshCookieCoroutine(
    callback: CommonConnectionCallBack,
    nidApi: NidApi,
    deviceId: String,
    cookieName: String,
    deviceModel: String,
    responseData: ResponseData
) {
    withContext(Dispatchers.Main) {
        requestStartNotifier4(callback)
    }
    // An exception thrown here is not caught, so the handler after it is skipped.
    val otnResponse = withContext(Dispatchers.IO) {
        otnNumberCall(nidApi, deviceId, cookieName, deviceModel)
    }
    withContext(Dispatchers.Main) {
        nonBlockingOtnResponseHandler(otnResponse, responseData, callback)
    }
}
