/*
 * Immutable value of a phone number, device id and restore flag, with hashing over all three
 * fields.
 */
package com.navercorp.nid.login.ure.domain.vo

import org.json.JSONObject

data class NidFactorList(
    val phoneNumber: String,
    val deviceId: String,
    val restoreViaBST: Boolean,
) {
    override fun hashCode(): Int {
        var result = phoneNumber.hashCode()
        result = 31 * result + deviceId.hashCode()
        result = 31 * result + restoreViaBST.hashCode()
        return result
    }

    /**
     * Yields JSON object text with the three fields as keys, not the usual data class form.
     */
    override fun toString(): String {
        return JSONObject()
            .put("deviceId", deviceId)
            .put("phoneNumber", phoneNumber)
            .put("restoreViaBST", restoreViaBST)
            .toString()
    }
}
