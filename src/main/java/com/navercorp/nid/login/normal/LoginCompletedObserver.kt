/*
 * Reacts to the login-completed flag. On true it hides the progress indicator, returns a success
 * result with the account ID and landing URL, shows a success toast, and then asks the passkey
 * view model whether passkey registration is eligible. The eligibility callback chooses what
 * happens next: open the passkey bridge screen, finish the activity, or hand control to a global
 * success handler that reports itself ready. A false flag only hides the progress indicator.
 */
package com.navercorp.nid.login.normal

import android.app.Activity
import android.content.Intent
import com.navercorp.nid.NidAppContext
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.NLoginGlobalStatus
import com.navercorp.nid.login.NidLoginProcess
import com.navercorp.nid.login.R
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.passkey.ui.activity.PasskeyBridgeActivity

internal class LoginCompletedObserver(
    private val activity: NidLoginActivity
) : (Boolean) -> Unit {
    override fun invoke(isCompleted: Boolean) {
        onLoginCompleted(isCompleted)
    }

    private fun onLoginCompleted(isCompleted: Boolean) {
        NidLog.d(
            TAG,
            """
                isLoginCompleted.observe() isCompleted : $isCompleted
            """.trimIndent()
        )
        // This runs for false as well, so the progress indicator is cleared whatever the outcome.
        activity.hideProgress()
        if (isCompleted) {
            if (LoginType.GET_TOKEN_NOCOOKIE == activity.viewModel.loginType) {
                NidAppContext.toast(R.string.nloginglobal_token_added)
            }
            val intent = Intent()
            intent.putExtra("isLoginSuccess", true)
            // serverId takes precedence over passedId; when both are null or empty, no fullId
            // extra is set.
            if (!activity.viewModel.serverId.isNullOrEmpty()) {
                intent.putExtra("fullId", activity.viewModel.serverId)
            } else if (!activity.viewModel.passedId.isNullOrEmpty()) {
                intent.putExtra("fullId", activity.viewModel.passedId)
            }
            intent.putExtra("landing_url", activity.viewModel.landingUrl)
            activity.setResult(Activity.RESULT_OK, intent)
            NidAppContext.toast(NidLoginProcess.getLoginSuccessMessage(activity))
            // The result is already set before this call, so the caller gets RESULT_OK whichever
            // branch the callback takes.
            activity.passkeyViewModel.getPasskeyEligibility(
                activity.viewModel.loginEntryPoint
            ) { isPasskeyEligibility ->
                when {
                    isPasskeyEligibility -> {
                        // When a logged-in web view is visible, the passkey page is not launched
                        // now but only flagged to open after the web view closes.
                        if (activity.viewModel.isWebViewVisibleAndLoggedIn) {
                            activity.passkeyViewModel.setOpenPasskeyPageAfterWebViewClose()
                        } else {
                            val passkeyIntent = PasskeyBridgeActivity.getIntent(activity, false)
                            // The login-completed state is reset before the bridge is launched, in
                            // the same order the other bridge launches use.
                            activity.viewModel.initLoginCompleted()
                            activity.passkeyBridgeLauncher.launch(passkeyIntent)
                        }
                    }

                    // Branches are tried in order, so a token-only login without cookies finishes
                    // even when a global handler is ready.
                    LoginType.GET_TOKEN_NOCOOKIE ==
                            activity.viewModel.loginType -> activity.finish()

                    // The global handler runs only when it is set and its readyStatus is true;
                    // otherwise the activity finishes.
                    NLoginGlobalStatus.mGlobalLoginUIHandlerOnLoginSuccess != null &&
                            NLoginGlobalStatus.mGlobalLoginUIHandlerOnLoginSuccess?.readyStatus ==
                            true -> NLoginGlobalStatus.mGlobalLoginUIHandlerOnLoginSuccess?.run(
                        activity
                    )

                    else -> activity.finish()
                }
            }
        }
    }

    companion object {
        private const val TAG = "NidLoginActivity"
    }
}
