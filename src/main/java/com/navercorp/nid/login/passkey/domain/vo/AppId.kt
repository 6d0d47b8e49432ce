/*
 * Wraps one identifier and serializes it to a JSON object under the key "id".
 */
package com.navercorp.nid.login.passkey.domain.vo

import org.json.JSONObject

data class AppId(
    val id: String
) {
    fun toJson(): JSONObject {
        return JSONObject().apply {
            put("id", id)
        }
    }
}
