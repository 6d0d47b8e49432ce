/*
 * Decides where the login screen goes when the flow finishes. Account-add-only launches the
 * passkey bridge without its UI, a global success handler that is set and ready takes over, and
 * otherwise the activity finishes.
 */
package com.navercorp.nid.login.normal

import com.navercorp.nid.login.NLoginGlobalStatus
import com.navercorp.nid.login.passkey.ui.activity.PasskeyBridgeActivity

internal class LoginFinishHandler(
    private val activity: NidLoginActivity
) : (Boolean) -> Unit {
    override fun invoke(isAccountAddOnly: Boolean) {
        when {
            isAccountAddOnly -> {
                val intent = PasskeyBridgeActivity.getIntent(activity, false)
                // The login-completed state is cleared before the bridge launch, the same order
                // used in the other bridge launches.
                activity.viewModel.initLoginCompleted()
                activity.passkeyBridgeLauncher.launch(intent)
            }

            NLoginGlobalStatus.mGlobalLoginUIHandlerOnLoginSuccess !== null &&
                    NLoginGlobalStatus.mGlobalLoginUIHandlerOnLoginSuccess?.readyStatus == true ->
                NLoginGlobalStatus.mGlobalLoginUIHandlerOnLoginSuccess?.run(activity)

            else -> activity.finish()
        }
    }
}
