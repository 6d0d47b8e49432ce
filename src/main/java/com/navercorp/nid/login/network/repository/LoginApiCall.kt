/*
 * Sends the login request through NidApi, passing the entry point in its value() form, and returns
 * the raw Retrofit response without parsing it.
 */
package com.navercorp.nid.login.network.repository

import com.navercorp.nid.login.network.api.NidApi
import com.navercorp.nid.login.referrer.NidLoginEntryPoint
import okhttp3.ResponseBody
import retrofit2.Response

internal suspend fun loginApiCall(
    api: NidApi,
    naverId: String,
    naverPw: String,
    deviceId: String,
    entryPoint: NidLoginEntryPoint,
): Response<ResponseBody> {
    return api.login(naverId, naverPw, deviceId, entryPoint.value())
}
