/*
 * Wraps one app id and writes it under the key id of a new JSONObject.
 */
package com.navercorp.nid.login.passkey.domain.vo

import org.json.JSONException
import org.json.JSONObject

data class NidPasskeyAppId(
    val id: String
) {
    @Throws(JSONException::class)
    fun toJson(): JSONObject {
        return JSONObject().apply {
            put("id", id)
        }
    }
}
