/*
 * Wraps one suspend call to api.loginBySnsToken, passing entryPoint as its value() and returning
 * the raw Retrofit Response so callers read the body or error body themselves.
 */
package com.navercorp.nid.login.network.repository

import com.navercorp.nid.login.network.api.NidApi
import com.navercorp.nid.login.referrer.NidLoginEntryPoint
import okhttp3.ResponseBody
import retrofit2.Response

class SnsTokenLoginCall(
    private val api: NidApi,
    private val encryptedId: String,
    private val encryptedPassword: String,
    private val serial: String,
    private val entryPoint: NidLoginEntryPoint
) {
    suspend operator fun invoke(): Response<ResponseBody> {
        return api.loginBySnsToken(encryptedId, encryptedPassword, serial, entryPoint.value())
    }
}
