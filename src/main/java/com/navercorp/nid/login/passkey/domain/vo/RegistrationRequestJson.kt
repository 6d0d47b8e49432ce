/*
 * Wraps a registration response with its result fields and creation options, whose JSON is rebuilt
 * on every read of requestJson.
 */
package com.navercorp.nid.login.passkey.domain.vo

data class RegistrationRequestJson(
    val status: String,
    val success: Boolean,
    val resultCode: Int,
    val resultMessage: String,
    val username: String,
    val requestId: String,
    val publicKeyCredentialRequestOptions: NidPublicKeyCredentialCreationOptions,
) {
    val requestJson: String
        get() = publicKeyCredentialRequestOptions.toJsonString()

    /**
     * Only result code -9 counts as an expired session, independent of the success flag.
     */
    fun isExpiredSession(): Boolean = resultCode == -9
    fun isSuccess(): Boolean = success
}
