/*
 * Builds a new LoginModalBottomSheetCallback tied to the modal on every call, returned typed as
 * Any.
 */
package com.navercorp.nid.login.ui.modal

internal class LoginModalBottomSheetCallbackProvider(
    private val modalView: NidLoginModalView,
) : () -> Any {
    override fun invoke(): Any {
        return LoginModalBottomSheetCallback(modalView)
    }
}
