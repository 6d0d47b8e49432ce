/*
 * Holds the large-blob extension inputs and writes each one as a flat key in a JSONObject, which
 * the client inputs nest under largeBlob.
 */
package com.navercorp.nid.login.passkey.domain.vo

import org.json.JSONException
import org.json.JSONObject

data class NidAuthenticationExtensionsLargeBlobInputs(
    val support: String,
    val read: Boolean,
    val write: String
) {
    @Throws(JSONException::class)
    fun toJson(): JSONObject {
        return JSONObject().apply {
            put("support", support)
            put("read", read)
            put("write", write)
        }
    }
}
