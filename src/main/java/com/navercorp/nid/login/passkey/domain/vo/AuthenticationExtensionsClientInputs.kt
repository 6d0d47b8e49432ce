/*
 * Groups client extension inputs and converts them to nested JSON: toJson writes the two booleans
 * directly and embeds appId and largeBlob through their own toJson.
 */
package com.navercorp.nid.login.passkey.domain.vo

import org.json.JSONObject

data class AuthenticationExtensionsClientInputs(
    val credProps: Boolean,
    val appId: AppId,
    val largeBlob: AuthenticationExtensionsLargeBlobInputs,
    val uvm: Boolean
) {
    fun toJson(): JSONObject {
        return JSONObject().apply {
            put("credProps", credProps)
            put("appId", appId.toJson())
            put("largeBlob", largeBlob.toJson())
            put("uvm", uvm)
        }
    }
}
