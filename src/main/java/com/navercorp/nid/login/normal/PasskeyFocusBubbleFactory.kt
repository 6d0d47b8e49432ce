/*
 * Builds a new focus bubble anchored to the passkey button, with true passed as its second
 * argument.
 */
package com.navercorp.nid.login.normal

import com.navercorp.nid.login.passkey.ui.widget.PasskeyFocusBubble

internal class PasskeyFocusBubbleFactory(
    private val activity: NidLoginActivity
) : () -> PasskeyFocusBubble {
    override fun invoke(): PasskeyFocusBubble = PasskeyFocusBubble(
        activity.binding.passkeyButton,
        true,
    )
}
