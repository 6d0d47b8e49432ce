/*
 * Holds an enrollment response; isExpiredSession is true only when resultCode equals -9, and
 * isSuccess mirrors success.
 */
package com.navercorp.nid.login.passkey.domain.vo

data class EnrollPasskeyResult(
    val result: String,
    val status: String,
    val success: Boolean,
    val resultCode: Int,
    val resultMessage: String
) {
    val isExpiredSession: Boolean
        get() = resultCode == -9

    val isSuccess: Boolean
        get() = success
}
