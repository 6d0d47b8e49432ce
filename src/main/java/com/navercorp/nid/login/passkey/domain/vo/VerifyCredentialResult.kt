/*
 * Carries a passkey credential verification response; isExpiredSession is true only when
 * resultCode equals -9, while isSuccess returns the success flag.
 */
package com.navercorp.nid.login.passkey.domain.vo

data class VerifyCredentialResult(
    val result: String,
    val passkeyStatus: PasskeyStatus,
    val status: String,
    val success: Boolean,
    val resultCode: Int,
    val resultMessage: String
) {
    fun isExpiredSession(): Boolean = resultCode == -9
    fun isSuccess(): Boolean = success
}
