/*
 * Carries a server reply for passkey sign-in; requestJson builds JSON text from the request
 * options anew on each read.
 */
package com.navercorp.nid.login.passkey.domain.vo

data class NidAuthenticationRequestJson(
    val status: String,
    val success: Boolean,
    val username: String,
    val requestId: String,
    val publicKeyCredentialRequestOptions: NidPublicKeyCredentialRequestOptions
) {
    val requestJson get() = publicKeyCredentialRequestOptions.toJsonString()
}
