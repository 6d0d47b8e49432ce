/*
 * Carries a server reply for passkey registration; requestJson turns the creation options into
 * JSON text on every read and can throw JSONException.
 */
package com.navercorp.nid.login.passkey.domain.vo

import org.json.JSONException

data class NidRegistrationRequestJson(
    val status: String,
    val success: Boolean,
    val username: String,
    val requestId: String,
    val publicKeyCredentialRequestOptions: NidPublicKeyCredentialCreationOptions
) {
    val requestJson @Throws(JSONException::class) get() = publicKeyCredentialRequestOptions.toJsonString()
}
