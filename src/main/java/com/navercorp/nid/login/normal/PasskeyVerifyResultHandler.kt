/*
 * When a passkey credential check succeeds, logs in through the view model with a passkey entry
 * point and the activity's broadcast sender. Unsuccessful results are ignored.
 */
package com.navercorp.nid.login.normal

import com.navercorp.nid.login.passkey.domain.vo.VerifyCredentialResult
import com.navercorp.nid.login.referrer.NidLoginEntryPoint

internal class PasskeyVerifyResultHandler(
    private val activity: NidLoginActivity
) : (VerifyCredentialResult) -> Unit {
    override fun invoke(result: VerifyCredentialResult) {
        if (result.isSuccess()) {
            activity.viewModel.loginByPasskey(
                result,
                NidLoginEntryPoint("passkey"),
                activity.broadcastSender
            )
        }
    }
}
