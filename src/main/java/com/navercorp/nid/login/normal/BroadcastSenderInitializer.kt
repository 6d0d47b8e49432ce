/*
 * Acts as a factory function that builds a new broadcast sender for the login activity on each
 * call.
 */
package com.navercorp.nid.login.normal

import com.navercorp.nid.login.ui.broadcast.NidBroadcastSender

internal class BroadcastSenderInitializer(
    private val activity: NidLoginActivity
) : () -> NidBroadcastSender {
    override fun invoke(): NidBroadcastSender = NidBroadcastSender(activity)
}
