/*
 * Launches the passkey bridge when the given flag is true, showing or hiding the bridge UI as
 * fixed at construction. A false flag does nothing.
 */
package com.navercorp.nid.login.normal

import com.navercorp.nid.login.passkey.ui.activity.PasskeyBridgeActivity

internal class PasskeyBridgeLaunchHandler(
    private val activity: NidLoginActivity,
    private val showBridgeUi: Boolean
) : (Boolean) -> Unit {
    override fun invoke(launchPasskeyBridge: Boolean) {
        if (launchPasskeyBridge) {
            launchPasskeyBridge(activity, showBridgeUi)
        }
    }

    private fun launchPasskeyBridge(activity: NidLoginActivity, showBridgeUi: Boolean) {
        val intent = PasskeyBridgeActivity.getIntent(activity, showBridgeUi)
        // The login-completed state is reset before the launch.
        activity.viewModel.initLoginCompleted()
        activity.passkeyBridgeLauncher.launch(intent)
    }
}
