/*
 * Builds a new NidBroadcastSender from the modal's context on every call. requireContext throws if
 * the fragment is not attached.
 */
package com.navercorp.nid.login.ui.modal

import com.navercorp.nid.login.ui.broadcast.NidBroadcastSender

internal class LoginModalBroadcastSenderProvider(
    private val modalView: NidLoginModalView,
) : () -> NidBroadcastSender {
    override fun invoke(): NidBroadcastSender {
        return NidBroadcastSender(modalView.requireContext())
    }
}
