/*
 * Gathers a passkey request's client extension inputs and builds one JSONObject from them.
 */
package com.navercorp.nid.login.passkey.domain.vo

import org.json.JSONException
import org.json.JSONObject

data class NidAuthenticationExtensionsClientInputs(
    val credProps: Boolean,
    val appId: NidPasskeyAppId,
    val largeBlob: NidAuthenticationExtensionsLargeBlobInputs,
    val uvm: Boolean
) {
    @Throws(JSONException::class)
    fun toJson(): JSONObject {
        return JSONObject().apply {
            put("credProps", credProps)
            // Nested values come from the child objects' own toJson, so any JSONException they
            // throw passes up through this method.
            put("appId", appId.toJson())
            put("largeBlob", largeBlob.toJson())
            put("uvm", uvm)
        }
    }
}
