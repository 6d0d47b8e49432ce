/*
 * Gathers every field of a passkey registration request and flattens it into one JSON string.
 * toJsonString asks each nested value object for its own JSONObject, wraps lists in JSONArrays,
 * and places each result under a key matching its property name. The companion's empty() builds a
 * placeholder instance with blank strings, empty lists and a timeout of -1.
 */
package com.navercorp.nid.login.passkey.domain.vo

import org.json.JSONArray
import org.json.JSONObject

data class NidPublicKeyCredentialCreationOptions(
    val rp: NidPublicKeyCredentialRpEntity,
    val user: NidPublicKeyCredentialUserEntity,
    val challenge: String,
    val pubKeyCredParams: List<NidPublicKeyCredentialParameters>,
    val timeout: Long,
    val excludeCredentials: List<NidPublicKeyCredentialDescriptor>,
    val authenticatorSelection: NidAuthenticatorSelectionCriteria,
    val hints: List<String>,
    val attestation: String,
    val attestationFormats: List<String>,
    val extensions: AuthenticationExtensionsClientInputs,
) {
    fun toJsonString(): String {
        // Lists of value objects become arrays of their toJson results; an empty list yields an
        // empty array, not a missing key.
        val pubKeyCredParamsJsonArray = JSONArray(pubKeyCredParams.map { it.toJson() })
        val excludeCredentialsJsonArray = JSONArray(excludeCredentials.map { it.toJson() })
        // The identity map copies the strings into a new list before wrapping; hints below is
        // wrapped directly and gives the same kind of array.
        val attestationFormatsJsonArray = JSONArray(attestationFormats.map { it })

        return JSONObject().apply {
            put("rp", rp.toJson())
            put("user", user.toJson())
            put("challenge", challenge)
            put("pubKeyCredParams", pubKeyCredParamsJsonArray)
            // Written as a number, so the -1 from empty() appears as -1 in the JSON.
            put("timeout", timeout)
            put("excludeCredentials", excludeCredentialsJsonArray)
            put("authenticatorSelection", authenticatorSelection.toJson())
            put("hints", JSONArray(hints))
            put("attestation", attestation)
            put("attestationFormats", attestationFormatsJsonArray)
            put("extensions", extensions.toJson())
        }.toString()
    }

    companion object {
        fun empty(): NidPublicKeyCredentialCreationOptions {
            return NidPublicKeyCredentialCreationOptions(
                rp = NidPublicKeyCredentialRpEntity("", ""),
                user = NidPublicKeyCredentialUserEntity("", "", ""),
                challenge = "",
                pubKeyCredParams = listOf(),
                timeout = -1,
                excludeCredentials = listOf(),
                authenticatorSelection = NidAuthenticatorSelectionCriteria("", "", false, ""),
                hints = listOf(),
                attestation = "",
                attestationFormats = listOf(),
                extensions = AuthenticationExtensionsClientInputs(
                    false,
                    AppId(""),
                    AuthenticationExtensionsLargeBlobInputs("", false, ""),
                    false
                )
            )
        }
    }
}
