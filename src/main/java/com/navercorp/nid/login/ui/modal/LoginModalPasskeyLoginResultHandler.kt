/*
 * Decides where the modal goes after login, based on passkey eligibility. Eligible users are sent
 * to passkey setup: later if a logged-in web view is still visible, otherwise at once after
 * dismissing the modal. Ineligible users finish with onSuccess. The success toast is shown in
 * every case.
 */
package com.navercorp.nid.login.ui.modal

import com.navercorp.nid.NidAppContext
import com.navercorp.nid.login.NidLoginProcess

internal class LoginModalPasskeyLoginResultHandler(
    private val modalView: NidLoginModalView,
) : (Boolean) -> Unit {
    override fun invoke(isEligible: Boolean) {
        if (isEligible) {
            // While the web view is visible and logged in, the modal stays open and the passkey
            // page is only flagged to open after the web view closes.
            if (modalView.viewModel.isWebViewVisibleAndLoggedIn) {
                modalView.passkeyViewModel.setOpenPasskeyPageAfterWebViewClose()
            } else {
                modalView.dismissAllowingStateLoss()
                modalView.activityViewModel.openPasskeyBridge(isExecuteFromOnNewIntent = false)
            }
        } else {
            modalView.dismissAllowingStateLoss()
            modalView.activityViewModel.onSuccess()
        }

        // This runs even after the modal has been dismissed, and it reads the message with the
        // binding root's context.
        NidAppContext.toast(NidLoginProcess.getLoginSuccessMessage(modalView.binding.root.context))
    }
}
