package com.navercorp.nid.login.ure.ui.interfaces

import com.navercorp.nid.login.ure.domain.vo.NidTrustedEnvironmentResponse

/**
 * Receives the answer of a trusted environment check, addressed to the caller's callback function.
 */
fun interface TrustedEnvironmentCallback {
    fun call(callbackFunc: String, response: NidTrustedEnvironmentResponse)
}
