package com.navercorp.nid.login.ure.data.remote.api

import com.navercorp.nid.login.ure.data.remote.dto.VerificationRequestResult
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The sign-in service's user-environment verification: the encrypted factor list of this device,
 * sent with the login cookie, answered with a transaction id.
 */
internal interface UreApi {
    @POST("/login/api/ure/verify")
    suspend fun requestUreVerification(
        @Header("Cookie") loginCookie: String,
        @Header("User-Agent") userAgent: String,
        @Query("session_key") sessionKey: String,
        @Query("unique_id") uniqueId: String,
        @Query("server_time") encryptedServerTime: String,
        @Body factorList: RequestBody,
    ): Response<VerificationRequestResult>
}
