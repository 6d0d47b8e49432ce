/*
 * Creates a new passkey focus bubble anchored to the modal's passkey button on every call.
 */
package com.navercorp.nid.login.ui.modal

import com.navercorp.nid.login.passkey.ui.widget.PasskeyFocusBubble

internal class LoginModalPasskeyFocusBubbleProvider(
    private val modalView: NidLoginModalView,
) : () -> PasskeyFocusBubble {
    override fun invoke(): PasskeyFocusBubble {
        return PasskeyFocusBubble(modalView.binding.passkeyButton)
    }
}
