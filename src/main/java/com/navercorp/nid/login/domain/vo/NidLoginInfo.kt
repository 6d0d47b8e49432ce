/*
 * Holds the fields of one login response and sorts its result code into success, internal error,
 * or failure through three checks.
 */
package com.navercorp.nid.login.domain.vo

import com.navercorp.nid.login.api.model.LoginResult

data class NidLoginInfo(
    val issueDateType: String,
    val code: LoginResult.LoginResultType = LoginResult.LoginResultType.UNKNOWN_FAIL,
    val text: String?,
    val title: String?,
    val inAppView: String?,
    val redirectUrl: String?,
    val serverTimestamp: String,
    val deviceTimestamp: String
) {
    fun isInternalErrorOccurred(): Boolean {
        return code.isInternalErrorOccured()
    }

    /**
     * True only when code is neither a success nor an internal error, so a failure never overlaps
     * either of the other two checks.
     */
    fun isLoginFail(): Boolean {
        return !code.isLoginSuccess() && !code.isInternalErrorOccured()
    }

    fun isLoginSuccess(): Boolean {
        return code.isLoginSuccess()
    }
}
