/*
 * Describes a passkey authentication-request response for Moshi, with generated adapters. The
 * outer object wraps Options, which carries a username, a request id and the credential request
 * options. Those options hold the challenge, timeout, relying-party id, allowed credentials,
 * user-verification setting and extensions. Every field is nullable, so missing keys become nulls.
 */
package com.navercorp.nid.login.passkey.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthenticationRequestJsonResponse(
    @Json(name = "result")
    val result: Options?,
    @Json(name = "status")
    val status: Int?,
    @Json(name = "success")
    val success: Boolean?,
) {

    @JsonClass(generateAdapter = true)
    data class Options(
        @Json(name = "username")
        val username: String?,
        @Json(name = "requestId")
        val requestId: String?,
        @Json(name = "publicKeyCredentialRequestOptions")
        val publicKeyCredentialRequestOptions: PublicKeyCredentialRequestOptionsResponse?,
    )

    /**
     * timeout is a Long, and challenge is kept as the raw string taken from the JSON.
     */
    @JsonClass(generateAdapter = true)
    data class PublicKeyCredentialRequestOptionsResponse(
        @Json(name = "challenge")
        val challenge: String?,
        @Json(name = "timeout")
        val timeout: Long?,
        @Json(name = "rpId")
        val rpId: String?,
        @Json(name = "allowCredentials")
        val allowCredentials: List<PublicKeyCredentialDescriptorResponse>?,
        @Json(name = "userVerification")
        val userVerification: String?,
        @Json(name = "extensions")
        val extensions: AuthenticationExtensionsClientInputsResponse?,
    )
}
