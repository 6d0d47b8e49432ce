/*
 * Models the server's passkey registration response as Moshi data classes with generated adapters.
 * An envelope holding status and a success flag wraps Options. Options carries the username, a
 * requestId and the WebAuthn creation options nested beneath them. Parsing runs top-down, and each
 * nested type is read by its own generated adapter.
 */
package com.navercorp.nid.login.passkey.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * No property has a default, so with the generated adapter a missing key or a JSON null for a
 * non-nullable field makes parsing throw JsonDataException instead of producing a partial object.
 */
@JsonClass(generateAdapter = true)
data class RegistrationRequestJson(
    @Json(name = "result")
    val result: Options,
    @Json(name = "status")
    val status: String,
    @Json(name = "success")
    val success: Boolean
) {
    /**
     * The username and requestId sit beside the creation options rather than inside them, so they
     * are read from Options and not from the WebAuthn payload.
     */
    @JsonClass(generateAdapter = true)
    data class Options(
        @Json(name = "username")
        val username: String,
        @Json(name = "requestId")
        val requestId: String,
        @Json(name = "publicKeyCredentialCreationOptions")
        val publicKeyCredentialCreationOptions: PublicKeyCredentialCreationOptions
    )

    /**
     * Only hints and attestationFormats may be absent or null. excludeCredentials must still
     * arrive as an array, even when it is empty. timeout follows the WebAuthn convention of
     * milliseconds.
     */
    @JsonClass(generateAdapter = true)
    data class PublicKeyCredentialCreationOptions(
        @Json(name = "rp")
        val rp: PublicKeyCredentialRpEntity,
        @Json(name = "user")
        val user: PublicKeyCredentialUserEntity,
        @Json(name = "challenge")
        val challenge: String,
        @Json(name = "pubKeyCredParams")
        val pubKeyCredParams: List<PublicKeyCredentialParameters>,
        @Json(name = "timeout")
        val timeout: Long,
        @Json(name = "excludeCredentials")
        val excludeCredentials: List<PublicKeyCredentialDescriptor>,
        @Json(name = "authenticatorSelection")
        val authenticatorSelection: AuthenticatorSelectionCriteria,
        @Json(name = "hints")
        val hints: List<String>?,
        @Json(name = "attestation")
        val attestation: String,
        @Json(name = "attestationFormats")
        val attestationFormats: List<String>?,
        @Json(name = "extensions")
        val extensions: AuthenticationExtensionsClientInputs
    )

    @JsonClass(generateAdapter = true)
    data class PublicKeyCredentialRpEntity(
        @Json(name = "name")
        val name: String,
        @Json(name = "id")
        val id: String
    )

    @JsonClass(generateAdapter = true)
    data class PublicKeyCredentialUserEntity(
        @Json(name = "name")
        val name: String,
        @Json(name = "id")
        val id: String,
        @Json(name = "displayName")
        val displayName: String
    )

    /**
     * alg holds a COSE algorithm identifier and is read as Long, so negative identifiers fit.
     */
    @JsonClass(generateAdapter = true)
    data class PublicKeyCredentialParameters(
        @Json(name = "type")
        val type: String,
        @Json(name = "alg")
        val alg: Long
    )

    /**
     * authenticatorAttachment is the only nullable field here, so omitting it leaves the
     * attachment unconstrained; the other three fields must be present.
     */
    @JsonClass(generateAdapter = true)
    data class AuthenticatorSelectionCriteria(
        @Json(name = "authenticatorAttachment")
        val authenticatorAttachment: String?,
        @Json(name = "residentKey")
        val residentKey: String,
        @Json(name = "requireResidentKey")
        val requireResidentKey: Boolean,
        @Json(name = "userVerification")
        val userVerification: String
    )
}
