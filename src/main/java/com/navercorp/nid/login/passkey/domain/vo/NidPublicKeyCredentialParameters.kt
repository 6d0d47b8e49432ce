/*
 * Pairs a credential type with an algorithm number; toJson writes both for pubKeyCredParams
 * entries.
 */
package com.navercorp.nid.login.passkey.domain.vo

import org.json.JSONObject

data class NidPublicKeyCredentialParameters(
    val type: String,
    val alg: Long
) {
    fun toJson(): JSONObject {
        return JSONObject().apply {
            put("type", type)
            put("alg", alg)
        }
    }
}
