/*
 * Pauses the login button animation. Only when isActive is true does it ask the passkey view model
 * for eligibility at the current entry point, with the answer handled by
 * LoginModalPasskeyLoginResultHandler.
 */
package com.navercorp.nid.login.ui.modal

internal class LoginModalPasskeyEligibilityHandler(
    private val modalView: NidLoginModalView,
) : (Boolean) -> Unit {
    override fun invoke(isActive: Boolean) {
        modalView.binding.loginButton.pauseAnimation()

        if (isActive) {
            modalView.passkeyViewModel.getPasskeyEligibility(
                entryPoint = modalView.activityViewModel.entryPoint,
                onResult = LoginModalPasskeyLoginResultHandler(modalView),
            )
        }
    }
}
