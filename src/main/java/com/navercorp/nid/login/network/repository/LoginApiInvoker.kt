/*
 * Makes the same NidApi login call as loginApiCall and returns the raw response;
 * loginRequestCoroutine calls this function, while loginResponseHandler calls the other.
 */
package com.navercorp.nid.login.network.repository

import com.navercorp.nid.login.network.api.NidApi
import com.navercorp.nid.login.referrer.NidLoginEntryPoint
import okhttp3.ResponseBody
import retrofit2.Response

internal suspend fun loginApiInvoker(
    api: NidApi,
    naverId: String,
    naverPw: String,
    deviceId: String,
    entryPoint: NidLoginEntryPoint,
): Response<ResponseBody> {
    return api.login(naverId, naverPw, deviceId, entryPoint.value())
}
