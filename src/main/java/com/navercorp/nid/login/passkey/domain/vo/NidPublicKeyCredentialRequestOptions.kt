/*
 * Holds the options a client needs to request a passkey assertion and turns them into one JSON
 * string. Credential descriptors and extensions supply their own JSON. The output always includes
 * an empty hints array.
 */
package com.navercorp.nid.login.passkey.domain.vo

import org.json.JSONArray
import org.json.JSONObject

data class NidPublicKeyCredentialRequestOptions(
    val challenge: String,
    val timeout: Long,
    val rpId: String,
    val allowCredentials: List<NidPublicKeyCredentialDescriptor>,
    val userVerification: String,
    val extensions: AuthenticationExtensionsClientInputs,
) {
    /**
     * allowCredentials is mapped element by element, so an empty list still yields an empty JSON
     * array under its key.
     */
    fun toJsonString(): String =
        JSONObject()
            .put("challenge", challenge)
            .put("timeout", timeout)
            .put("rpId", rpId)
            .put("allowCredentials", JSONArray(allowCredentials.map { it.toJson() }))
            .put("userVerification", userVerification)
            .put("hints", JSONArray())
            .put(
                "extensions",
                extensions.toJson(),
            )
            .toString()
    companion object {
        // Builds an instance with blank strings, an empty credential list and a timeout of -1, and
        // with nested extension inputs holding blank strings and false flags.
        fun empty() = NidPublicKeyCredentialRequestOptions(
            challenge = "",
            rpId = "",
            timeout = -1,
            allowCredentials = listOf(),
            userVerification = "",
            extensions = AuthenticationExtensionsClientInputs(
                false,
                AppId(""),
                AuthenticationExtensionsLargeBlobInputs(
                    "",
                    false,
                    "",
                ),
                false,
            ),
        )
    }
}
