/*
 * Each call builds a new NidBroadcastSender bound to the activity given at construction.
 */
package com.navercorp.nid.login.simple

import com.navercorp.nid.login.ui.broadcast.NidBroadcastSender

internal class BroadcastSenderFactory(private val activity: NidSimpleIdAddActivity) :
    () -> NidBroadcastSender {
    override fun invoke() = NidBroadcastSender(activity)
}
