/*
 * Plain result pairing a nullable transaction id with a nullable message.
 */
package com.navercorp.nid.login.ure.domain.vo

data class NidVerificationRequestResult(
    val txId: String?,
    val message: String?,
)
