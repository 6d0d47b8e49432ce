/*
 * Sends a verified passkey credential on as a login request, tagged with the "passkey" entry point
 * and the activity's broadcast sender; a failed verification is dropped here without feedback.
 */
package com.navercorp.nid.login.simple

import com.navercorp.nid.login.passkey.domain.vo.VerifyCredentialResult
import com.navercorp.nid.login.referrer.NidLoginEntryPoint

internal class PasskeyVerifyHandler(
    private val activity: NidSimpleIdAddActivity,
) : (VerifyCredentialResult) -> Unit {
    override fun invoke(result: VerifyCredentialResult) {
        if (result.isSuccess()) {
            activity.loginViewModel.loginByPasskey(
                result,
                NidLoginEntryPoint("passkey"),
                activity.broadcastSender,
            )
        }
    }
}
