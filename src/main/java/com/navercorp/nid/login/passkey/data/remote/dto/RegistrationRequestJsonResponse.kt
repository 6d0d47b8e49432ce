/*
 * Maps the JSON body of a passkey registration-options reply onto Kotlin data classes that Moshi
 * builds through generated adapters. An outer envelope carries status fields and a result. The
 * result's nested classes follow the WebAuthn creation-options layout: relying party, user,
 * challenge, algorithms, exclusions and authenticator rules. Almost every property is nullable, so
 * an absent key yields null rather than a parse failure, and callers must check values before use.
 */
package com.navercorp.nid.login.passkey.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * success, status and resultCode are each nullable on their own, so callers choose which to check;
 * result is null whenever its key is missing or null.
 */
@JsonClass(generateAdapter = true)
data class RegistrationRequestJsonResponse(
    @Json(name = "result") val result: Options?,
    @Json(name = "status") val status: String?,
    @Json(name = "success") val success: Boolean?,
    @Json(name = "resultCode") val resultCode: Int?,
    @Json(name = "resultMsg") val resultMessage: String?
) {
    /**
     * publicKeyCredentialCreationOptions is the only non-null property, so Moshi's generated
     * adapter throws a JsonDataException when that key is missing or null, and the whole parse
     * fails.
     */
    @JsonClass(generateAdapter = true)
    data class Options(
        @Json(name = "username") val username: String?,
        @Json(name = "requestId") val requestId: String?,
        @Json(name = "publicKeyCredentialCreationOptions")
        val publicKeyCredentialCreationOptions: PublicKeyCredentialCreationOptionsResponse
    )

    /**
     * challenge and user id stay as the raw strings received, because no decoding happens in these
     * classes.
     */
    @JsonClass(generateAdapter = true)
    data class PublicKeyCredentialCreationOptionsResponse(
        @Json(name = "rp") val rp: PublicKeyCredentialRpEntityResponse?,
        @Json(name = "user") val user: PublicKeyCredentialUserEntityResponse?,
        @Json(name = "challenge") val challenge: String?,
        @Json(name = "pubKeyCredParams") val pubKeyCredParams: List<PublicKeyCredentialParametersResponse>?,
        @Json(name = "timeout") val timeout: Long?,
        @Json(name = "excludeCredentials") val excludeCredentials: List<PublicKeyCredentialDescriptorResponse>?,
        @Json(name = "authenticatorSelection") val authenticatorSelection: AuthenticatorSelectionCriteriaResponse?,
        @Json(name = "hints") val hints: List<String>?,
        @Json(name = "attestation") val attestation: String?,
        @Json(name = "attestationFormats") val attestationFormats: List<String>?,
        @Json(name = "extensions") val extensions: AuthenticationExtensionsClientInputsResponse?
    )

    @JsonClass(generateAdapter = true)
    data class PublicKeyCredentialRpEntityResponse(
        @Json(name = "name") val name: String?,
        @Json(name = "id") val id: String?
    )

    @JsonClass(generateAdapter = true)
    data class PublicKeyCredentialUserEntityResponse(
        @Json(name = "name") val name: String?,
        @Json(name = "id") val id: String?,
        @Json(name = "displayName") val displayName: String?
    )

    /**
     * alg is a signed COSE algorithm identifier such as -7, so it is held as a signed Long.
     */
    @JsonClass(generateAdapter = true)
    data class PublicKeyCredentialParametersResponse(
        @Json(name = "type") val type: String?,
        @Json(name = "alg") val alg: Long?
    )

    /**
     * These settings are plain strings rather than enums, so an unfamiliar value from the server
     * parses without error.
     */
    @JsonClass(generateAdapter = true)
    data class AuthenticatorSelectionCriteriaResponse(
        @Json(name = "authenticatorAttachment") val authenticatorAttachment: String?,
        @Json(name = "residentKey") val residentKey: String?,
        @Json(name = "requireResidentKey") val requireResidentKey: Boolean?,
        @Json(name = "userVerification") val userVerification: String?
    )
}
