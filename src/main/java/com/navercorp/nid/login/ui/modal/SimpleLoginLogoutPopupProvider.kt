/*
 * Builds a new logout popup on every call, with LogoutPopupCallback bound to the simple-login
 * modal. It needs the fragment attached for requireContext.
 */
package com.navercorp.nid.login.ui.modal

import com.navercorp.nid.login.ui.popup.NidLogoutPopup

internal class SimpleLoginLogoutPopupProvider(
    private val simpleModalView: NidSimpleLoginModalView,
) : () -> NidLogoutPopup {
    override fun invoke(): NidLogoutPopup {
        return NidLogoutPopup(
            context = simpleModalView.requireContext(),
            callback = LogoutPopupCallback(simpleModalView),
        )
    }
}
