/*
 * Issues the same single api.loginBySnsToken call as SnsTokenLoginCall and returns the unparsed
 * Response; SnsLoginFlow invokes it inside Dispatchers.IO and hands the result to
 * LoginResultDispatcher.
 */
package com.navercorp.nid.login.network.repository

import com.navercorp.nid.login.network.api.NidApi
import com.navercorp.nid.login.referrer.NidLoginEntryPoint
import okhttp3.ResponseBody
import retrofit2.Response

class SnsTokenLoginTask(
    private val api: NidApi,
    private val encryptedId: String,
    private val encryptedPassword: String,
    private val serial: String,
    private val entryPoint: NidLoginEntryPoint,
) {
    suspend operator fun invoke(): Response<ResponseBody> {
        return api.loginBySnsToken(encryptedId, encryptedPassword, serial, entryPoint.value())
    }
}
