/*
 * Declares the Retrofit endpoints for passkey sign-in, passkey registration and passkey
 * eligibility as suspend functions. Each returns a raw Response, so callers read the HTTP status
 * and body themselves instead of catching HTTP errors. Sign-in is an options-then-result pair
 * under login/passkey/auth. The user2/help/passkey path serves several operations, told apart by
 * the m query value and the HTTP method. Request bodies come in as ready-made RequestBody objects,
 * so JSON encoding is done before these calls.
 */
package com.navercorp.nid.login.passkey.data.remote.api

import com.navercorp.nid.login.passkey.data.remote.dto.AuthenticationRequestJsonFromWebResponse
import com.navercorp.nid.login.passkey.data.remote.dto.AuthenticationRequestJsonResponse
import com.navercorp.nid.login.passkey.data.remote.dto.EnrollPasskeyResultResponse
import com.navercorp.nid.login.passkey.data.remote.dto.PasskeyEligibilityResponse
import com.navercorp.nid.login.passkey.data.remote.dto.RegistrationRequestJsonResponse
import com.navercorp.nid.login.passkey.data.remote.dto.VerifyCredentialResultFromWebResponse
import com.navercorp.nid.login.passkey.data.remote.dto.VerifyCredentialResultResponse

import okhttp3.RequestBody

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Every method puts contentType first with a default value, so callers pass the remaining
 * parameters by name. Methods that share a name are told apart only by their parameter lists.
 */
internal interface PasskeyApi {
    /**
     * Retrofit leaves out a query parameter whose value is null, so a null username or clicked is
     * sent as no parameter at all.
     */
    @POST("login/passkey/auth/options")
    suspend fun fetchAuthenticationRequestJson(
        @Header("Content-Type") contentType: String = "application/x-www-form-urlencoded",
        @Query("svctype") svcType: String,
        @Query("username") username: String?,
        @Query("clicked") clicked: Boolean?,
    ): Response<AuthenticationRequestJsonResponse>

    @POST("login/passkey/auth/result")
    suspend fun verifyCredential(
        @Header("Content-Type") contentType: String = "application/json",
        @Query("svctype") svcType: String,
        @Body body: RequestBody,
    ): Response<VerifyCredentialResultResponse>

    /**
     * This uses the same path as the three POST methods below, but as a GET; what the server
     * returns depends on mode and tokenHelp.
     */
    @GET("user2/help/passkey")
    suspend fun fetchRegistrationRequestJson(
        @Header("Content-Type") contentType: String = "application/x-www-form-urlencoded",
        @Query("m") mode: String,
        @Query("token_help") tokenHelp: String,
        @Query("username") username: String,
    ): Response<RegistrationRequestJsonResponse>

    @POST("user2/help/passkey")
    suspend fun fetchAuthenticationRequestJson(
        @Header("Content-Type") contentType: String = "application/x-www-form-urlencoded",
        @Query("m") mode: String,
        @Query("token_help") tokenHelp: String,
    ): Response<AuthenticationRequestJsonFromWebResponse>

    @POST("user2/help/passkey")
    suspend fun verifyCredential(
        @Header("Content-Type") contentType: String = "application/json",
        @Query("m") mode: String,
        @Query("token_help") tokenHelp: String,
        @Body body: RequestBody,
    ): Response<VerifyCredentialResultFromWebResponse>

    @POST("user2/help/passkey")
    suspend fun enrollPasskeyCredentials(
        @Header("Content-Type") contentType: String = "application/json",
        @Query("m") mode: String,
        @Query("token_help") tokenHelp: String,
        @Body body: RequestBody,
    ): Response<EnrollPasskeyResultResponse>

    /**
     * Sends neither a query nor a body; only the header is set.
     */
    @POST("nidweb/api/passkey/v1/registration/option")
    suspend fun fetchRegistrationRequestJson(
        @Header("Content-Type") contentType: String = "application/x-www-form-urlencoded",
    ): Response<RegistrationRequestJsonResponse>

    @POST("nidweb/api/passkey/v1/registration/result")
    suspend fun enrollPasskeyCredentials(
        @Header("Content-Type") contentType: String = "application/json",
        @Query("lang") lang: String,
        @Body body: RequestBody,
    ): Response<EnrollPasskeyResultResponse>

    /**
     * A GET carries no body here, so the Content-Type header only describes the request and has no
     * body to apply to.
     */
    @GET("nidweb/api/passkey/v1/nudge/target")
    suspend fun getPasskeyEligibility(
        @Header("Content-Type") contentType: String = "application/json",
        @Query("action") action: String,
    ): Response<PasskeyEligibilityResponse>
}
