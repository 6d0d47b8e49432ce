/*
 * Carries the relying party's name and id and renders them as a two-key JSON object.
 */
package com.navercorp.nid.login.passkey.domain.vo

import org.json.JSONObject

data class NidPublicKeyCredentialRpEntity(
    val name: String,
    val id: String,
) {
    fun toJson(): JSONObject =
        JSONObject()
            .put("name", name)
            .put("id", id)
}
