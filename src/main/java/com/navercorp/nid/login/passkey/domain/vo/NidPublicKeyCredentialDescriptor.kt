/*
 * Describes one credential for the excludeCredentials list; toJson emits type, id and transports,
 * with transports as a JSON array.
 */
package com.navercorp.nid.login.passkey.domain.vo

import org.json.JSONArray
import org.json.JSONObject

data class NidPublicKeyCredentialDescriptor(
    val type: String,
    val id: String,
    val transports: List<String>
) {
    fun toJson(): JSONObject {
        return JSONObject().apply {
            put("type", type)
            put("id", id)
            put("transports", JSONArray(transports))
        }
    }
}
