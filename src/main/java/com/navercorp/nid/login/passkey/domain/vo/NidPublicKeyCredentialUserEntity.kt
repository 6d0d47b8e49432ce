/*
 * Carries the account's name, id and display name and renders them as a three-key JSON object.
 */
package com.navercorp.nid.login.passkey.domain.vo

import org.json.JSONObject

data class NidPublicKeyCredentialUserEntity(
    val name: String,
    val id: String,
    val displayName: String,
) {
    fun toJson(): JSONObject =
        JSONObject()
            .put("name", name)
            .put("id", id)
            .put("displayName", displayName)
}
