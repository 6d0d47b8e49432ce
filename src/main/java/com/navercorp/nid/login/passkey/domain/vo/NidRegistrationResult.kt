/*
 * Holds a registration outcome whose fields may each be null.
 */
package com.navercorp.nid.login.passkey.domain.vo

data class NidRegistrationResult(
    val result: String?,
    val status: String?,
    val success: Boolean?
)
