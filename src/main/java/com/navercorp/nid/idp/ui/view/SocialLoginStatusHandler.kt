/*
 * Reacts to an identity-provider status result for the LINE social login button. An "error" status
 * only reports the message through the container's toast callback. Any other status starts LINE
 * login through the container's launcher, either at once or, when NaverLoginSdk enables it, only
 * after the user accepts a terms dialog.
 */
package com.navercorp.nid.idp.ui.view

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import com.navercorp.nid.idp.IDPStatusCallback
import com.navercorp.nid.idp.domain.usecase.IDProviderAction
import com.navercorp.nid.idp.ui.widget.NidSocialLoginRoundButton
import com.navercorp.nid.login.NaverLoginSdk
import com.navercorp.nid.login.R
import com.navercorp.nid.login.ui.modal.NidLoginModalView
import com.navercorp.nid.nelo.NidNelo

internal class SocialLoginStatusHandler(
    private val socialLoginContainer: NidSocialLoginContainer,
    private val loginButton: NidSocialLoginRoundButton,
    private val idProviderAction: IDProviderAction
) : IDPStatusCallback {
    /**
     * Accepting the terms runs the same container call as the no-popup branch, so login continues
     * as if no popup were configured.
     */
    private val onPositive: (dialog: DialogInterface, which: Int) -> Unit =
        { _, _ ->
            socialLoginContainer.startSocialLogin(
                container = socialLoginContainer.lineLauncher,
                idProviderAction = idProviderAction
            )
        }
    /**
     * Declining only closes the dialog, and no login is started.
     */
    private val onNegative: (dialog: DialogInterface, which: Int) -> Unit =
        { dialog, _ -> dialog.dismiss() }
    override fun onResult(
        status: String,
        message: String,
        buttonText: String,
        cancelButtonText: String,
        contactUsButtonText: String,
        contactUsLink: String
    ) {
        // This is an exact string match, so any other status, including an empty one, leads on to
        // login. If customToastCallback is null, the error is dropped silently.
        if (status == "error") {
            socialLoginContainer.customToastCallback?.notify(message)
        } else if (NaverLoginSdk.isEnableSocialLoginTermsPopup) {
            // A finishing Activity gets neither a dialog nor a login. A context that is not an
            // Activity skips this check.
            if (loginButton.context is Activity && (loginButton.context as Activity).isFinishing) return
            val builder = AlertDialog.Builder(loginButton.context)
                .setMessage(R.string.nid_idp_term_message)
                .setPositiveButton(R.string.nid_idp_term_positive, onPositive)
                .setNegativeButton(R.string.nid_idp_term_negative, onNegative)
            // show() can throw if the window can no longer host a dialog; the failure is logged
            // and login does not start.
            runCatching {
                builder.show()
            }.onFailure {
                NidNelo.error("NidSocialLoginContainer::initLine()", it)
            }
        } else {
            socialLoginContainer.startSocialLogin(
                container = socialLoginContainer.lineLauncher,
                idProviderAction = idProviderAction
            )
        }
    }
}
