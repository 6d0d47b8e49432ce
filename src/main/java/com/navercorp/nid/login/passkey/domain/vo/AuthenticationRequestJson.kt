/*
 * Carries a server authentication response; the status getters read resultCode and success, and
 * requestJson serializes the nested request options by calling their toJsonString.
 */
package com.navercorp.nid.login.passkey.domain.vo

data class AuthenticationRequestJson(
    val passkeyStatus: PasskeyStatus,
    val status: String,
    val success: Boolean,
    val resultCode: Int,
    val resultMessage: String,
    val username: String,
    val requestId: String,
    val publicKeyCredentialRequestOptions: NidPublicKeyCredentialRequestOptions
) {
    val isExpiredSession: Boolean
        get() = resultCode == -9

    val isSuccess: Boolean
        get() = success

    /**
     * Computed on every read, not cached.
     */
    val requestJson: String
        get() = publicKeyCredentialRequestOptions.toJsonString()
}
