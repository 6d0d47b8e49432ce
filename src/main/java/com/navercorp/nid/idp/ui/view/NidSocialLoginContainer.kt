/*
 * Lays out three social login buttons, for Google, LINE and Facebook, and wires each one to its
 * identity provider action. At construction, a button gets its icon and click handler only if the
 * view model returns an action for that provider. A click first checks whether another simple
 * login account can be added, then asks the action whether the provider is unavailable. An "error"
 * status goes to the toast callback; otherwise the login intent is launched, after a terms dialog
 * if that is enabled. The host must set the launchers and the toast callback before a click,
 * because they are read only at that point.
 */
package com.navercorp.nid.idp.ui.view

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.idp.IDPStatusCallback
import com.navercorp.nid.idp.domain.usecase.IDProviderAction
import com.navercorp.nid.legacy.util.DeviceUtil
import com.navercorp.nid.login.NaverLoginSdk
import com.navercorp.nid.login.R
import com.navercorp.nid.login.databinding.NidSocialLoginContainerBinding
import com.navercorp.nid.login.popup.NidSimpleAlertPopup
import com.navercorp.nid.login.ui.modal.NidLoginModalView
import com.navercorp.nid.nelo.NidNelo
import login.idp.SocialLoginViewModel
import annotation.ReflectionEntryPoint

class NidSocialLoginContainer @ReflectionEntryPoint @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Inflating with this view as parent and attach set to true makes the layout's views direct
     * children of the container, so the binding's buttons live inside it.
     */
    private val binding = NidSocialLoginContainerBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * This is read when a login starts, not at construction, so the host may assign it after the
     * view is created; if it is still null at that moment, no intent is launched.
     */
    var facebookLauncher: ActivityResultLauncher<Intent>? = null
    var lineLauncher: ActivityResultLauncher<Intent>? = null
    var googleLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Receives the message of an "error" status from a provider check; when this is null, that
     * message is dropped silently.
     */
    var customToastCallback: NidLoginModalView.CustomToastCallback? = null

    /**
     * Each init call builds its own view model and skips its button when no action exists for that
     * provider, leaving the button without an icon or a listener.
     */
    init {
        initGoogle()
        initLine()
        initFacebook()
    }

    private fun initFacebook() {
        // Same flow as the other two buttons; only the view model getter, the button, the launcher
        // and the log tag differ.
        val idpAction = SocialLoginViewModel().getFacebookIDP() ?: return
        val button = binding.facebookLogin
        button.setIcon(
            idpAction.idpInfo().iconResourceIdForRoundedButton,
            idpAction.idpInfo().iconDescription,
        )
        // The listener keeps the action captured at init, so every click rechecks the account
        // limit and the provider status before anything launches.
        button.setClickListener { _ ->
            if (!NidAccountManager.isAbleAddingSimpleLoginAccount(button.context)) {
                NidSimpleAlertPopup(button.context).show()
            } else {
                // The answer arrives through the callback; only status and message are used, and
                // the button and contact texts are ignored here.
                idpAction.isUnavailable(
                    DeviceUtil.getLocale(context),
                    object : IDPStatusCallback {
                        override fun onResult(
                            status: String,
                            message: String,
                            buttonText: String,
                            cancelButtonText: String,
                            contactUsButtonText: String,
                            contactUsLink: String,
                        ) {
                            // This is an exact, case-sensitive match, so any other status,
                            // including an empty one, continues to the login.
                            if (status == "error") {
                                customToastCallback?.notify(message)
                                return
                            }
                            if (NaverLoginSdk.isEnableSocialLoginTermsPopup()) {
                                // Avoids showing a dialog for an Activity that is finishing; the
                                // check applies only when the button's context is itself an
                                // Activity, and any other context goes on to the dialog.
                                if (button.context is Activity
                                    && (button.context as Activity).isFinishing
                                ) {
                                    return
                                }
                                // Any exception from building or showing the dialog is logged
                                // under this method's name instead of escaping the callback.
                                runCatching {
                                    AlertDialog.Builder(button.context).apply {
                                        setMessage(R.string.nid_idp_term_message)
                                        // Only the positive choice starts the login; the negative
                                        // button just dismisses the dialog, so the flow ends with
                                        // nothing launched.
                                        setPositiveButton(R.string.nid_idp_term_positive) { _, _ ->
                                            startSocialLogin(this@NidSocialLoginContainer, facebookLauncher, idpAction)
                                        }
                                        setNegativeButton(R.string.nid_idp_term_negative) { dialog, _ ->
                                            dialog.dismiss()
                                        }
                                        show()
                                    }
                                }.onFailure { throwable ->
                                    NidNelo.error("NidSocialLoginContainer::initFacebook()", throwable)
                                }
                            } else {
                                startSocialLogin(this@NidSocialLoginContainer, facebookLauncher, idpAction)
                            }
                        }
                    })
            }
        }
    }

    private fun initGoogle() {
        // Google variant: identical to the Facebook flow except for its view model getter, button,
        // launcher and log tag.
        val idpAction = SocialLoginViewModel().getGoogleIDP() ?: return
        val button = binding.googleLogin
        button.setIcon(
            idpAction.idpInfo().iconResourceIdForRoundedButton,
            idpAction.idpInfo().iconDescription,
        )
        button.setClickListener { _ ->
            if (!NidAccountManager.isAbleAddingSimpleLoginAccount(button.context)) {
                NidSimpleAlertPopup(button.context).show()
            } else {
                idpAction.isUnavailable(
                    DeviceUtil.getLocale(context),
                    object : IDPStatusCallback {
                        override fun onResult(
                            status: String,
                            message: String,
                            buttonText: String,
                            cancelButtonText: String,
                            contactUsButtonText: String,
                            contactUsLink: String,
                        ) {
                            if (status == "error") {
                                customToastCallback?.notify(message)
                                return
                            }
                            if (NaverLoginSdk.isEnableSocialLoginTermsPopup()) {
                                if (button.context is Activity
                                    && (button.context as Activity).isFinishing
                                ) {
                                    return
                                }
                                runCatching {
                                    AlertDialog.Builder(button.context).apply {
                                        setMessage(R.string.nid_idp_term_message)
                                        setPositiveButton(R.string.nid_idp_term_positive) { _, _ ->
                                            startSocialLogin(this@NidSocialLoginContainer, googleLauncher, idpAction)
                                        }
                                        setNegativeButton(R.string.nid_idp_term_negative) { dialog, _ ->
                                            dialog.dismiss()
                                        }
                                        show()
                                    }
                                }.onFailure { throwable ->
                                    NidNelo.error("NidSocialLoginContainer::initGoogle()", throwable)
                                }
                            } else {
                                startSocialLogin(this@NidSocialLoginContainer, googleLauncher, idpAction)
                            }
                        }
                    })
            }
        }
    }

    private fun initLine() {
        // LINE variant of the same flow, using the LINE button and launcher.
        val idpAction = SocialLoginViewModel().getLineIDP() ?: return
        val button = binding.lineLogin
        button.setIcon(
            idpAction.idpInfo().iconResourceIdForRoundedButton,
            idpAction.idpInfo().iconDescription,
        )
        button.setClickListener { _ ->
            if (!NidAccountManager.isAbleAddingSimpleLoginAccount(button.context)) {
                NidSimpleAlertPopup(button.context).show()
            } else {
                idpAction.isUnavailable(
                    DeviceUtil.getLocale(context),
                    object : IDPStatusCallback {
                        override fun onResult(
                            status: String,
                            message: String,
                            buttonText: String,
                            cancelButtonText: String,
                            contactUsButtonText: String,
                            contactUsLink: String,
                        ) {
                            if (status == "error") {
                                customToastCallback?.notify(message)
                                return
                            }
                            if (NaverLoginSdk.isEnableSocialLoginTermsPopup()) {
                                if (button.context is Activity
                                    && (button.context as Activity).isFinishing
                                ) {
                                    return
                                }
                                runCatching {
                                    AlertDialog.Builder(button.context).apply {
                                        setMessage(R.string.nid_idp_term_message)
                                        setPositiveButton(R.string.nid_idp_term_positive) { _, _ ->
                                            startSocialLogin(this@NidSocialLoginContainer, lineLauncher, idpAction)
                                        }
                                        setNegativeButton(R.string.nid_idp_term_negative) { dialog, _ ->
                                            dialog.dismiss()
                                        }
                                        show()
                                    }
                                }.onFailure { throwable ->
                                    NidNelo.error("NidSocialLoginContainer::initLine()", throwable)
                                }
                            } else {
                                startSocialLogin(this@NidSocialLoginContainer, lineLauncher, idpAction)
                            }
                        }
                    })
            }
        }
    }

    /**
     * Marks all three buttons as important for accessibility so screen readers can reach them;
     * clearAccessibilityFocus reverses this.
     */
    fun addAccessibilityFocus() {
        binding.googleLogin.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES)
        binding.lineLogin.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES)
        binding.facebookLogin.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES)
    }

    /**
     * Overrides the inherited method without calling super, so its only effect is to set the three
     * buttons as not important for accessibility.
     */
    override fun clearAccessibilityFocus() {
        binding.googleLogin.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO)
        binding.lineLogin.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO)
        binding.facebookLogin.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO)
    }

    companion object {
        /**
         * Shared by all three buttons; the container is passed in because the companion has no
         * instance of its own.
         */
        private fun startSocialLogin(
            container: NidSocialLoginContainer,
            launcher: ActivityResultLauncher<Intent>?,
            idpAction: IDProviderAction
        ) {
            runCatching {
                // Expects the container's context to be a ContextThemeWrapper whose base context
                // is an AppCompatActivity; any other shape throws a ClassCastException, which the
                // handler below logs, and no login starts.
                val activity = (container.context as ContextThemeWrapper).baseContext as AppCompatActivity
                // The action builds the provider's login intent from the activity, and this runs
                // even when the launcher is null.
                val idpIntent = idpAction.login(activity)
                // With a null launcher the intent is built, but nothing is launched and nothing is
                // logged.
                launcher?.launch(idpIntent)
            }.onFailure { throwable ->
                NidNelo.error("NidSocialLoginContainer::launch", throwable)
            }
        }
    }
}
