/*
 * Carries authenticator selection settings and turns them into a JSONObject that the creation
 * options nest under authenticatorSelection.
 */
package com.navercorp.nid.login.passkey.domain.vo

import org.json.JSONObject

data class NidAuthenticatorSelectionCriteria(
    val authenticatorAttachment: String,
    val residentKey: String,
    val requireResidentKey: Boolean,
    val userVerification: String
) {
    /**
     * Values are written as they are, so empty strings stay empty strings in the output.
     */
    fun toJson(): JSONObject {
        return JSONObject().apply {
            put("authenticatorAttachment", authenticatorAttachment)
            put("residentKey", residentKey)
            put("requireResidentKey", requireResidentKey)
            put("userVerification", userVerification)
        }
    }
}
