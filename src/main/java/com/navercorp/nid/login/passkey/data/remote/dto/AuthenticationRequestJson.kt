/*
 * Models the JSON body of a passkey authentication-options response. An outer envelope carries
 * status fields and wraps Options, which holds the username, a requestId and the WebAuthn-style
 * request options. Moshi maps each property by its @Json name.
 */
package com.navercorp.nid.login.passkey.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthenticationRequestJson(
    @Json(name = "result") val result: Options,
    @Json(name = "status") val status: String,
    @Json(name = "success") val success: Boolean,
) {
    @JsonClass(generateAdapter = true)
    data class Options(
        @Json(name = "username") val username: String,
        @Json(name = "requestId") val requestId: String,
        @Json(name = "publicKeyCredentialRequestOptions") val publicKeyCredentialRequestOptions: PublicKeyCredentialRequestOptions,
    )

    @JsonClass(generateAdapter = true)
    data class PublicKeyCredentialRequestOptions(
        @Json(name = "challenge") val challenge: String,
        @Json(name = "timeout") val timeout: Long,
        @Json(name = "rpId") val rpId: String,
        @Json(name = "allowCredentials") val allowCredentials: List<PublicKeyCredentialDescriptor>,
        @Json(name = "userVerification") val userVerification: String,
        @Json(name = "hints") val hints: List<String>?,
        @Json(name = "extensions") val extensions: AuthenticationExtensionsClientInputs,
    )
}
