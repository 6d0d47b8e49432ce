/*
 * Builds a new NidBroadcastSender bound to the activity on every invocation, so no sender is
 * cached.
 */
package com.navercorp.nid.browser

import com.navercorp.nid.login.ui.broadcast.NidBroadcastSender

class BroadcastSenderProvider(private val activity: NidWebBrowserActivity) : () -> NidBroadcastSender {
    override fun invoke(): NidBroadcastSender {
        return NidBroadcastSender(activity)
    }
}
