/*
 * Optional transaction id and message, exempted from shrinking by @Keep, convertible to a
 * JSONObject.
 */
package com.navercorp.nid.login.ure.domain.vo

import androidx.annotation.Keep
import org.json.JSONException
import org.json.JSONObject

@Keep
data class NidTrustedEnvironmentResponse(
    val txId: String? = null,
    val message: String? = null,
) {
    @Throws(JSONException::class)
    fun toJsonObject(): JSONObject {
        // A null field is left out, since org.json's put with a null value removes that key.
        return JSONObject()
            .put("txId", txId)
            .put("message", message)
    }
}
