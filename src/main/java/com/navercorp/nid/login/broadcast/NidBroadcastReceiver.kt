package com.navercorp.nid.login.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * Hands the SDK's login and logout broadcasts (login/ext/ContextExt.kt) to a NidStateCallback.
 */
class NidBroadcastReceiver : BroadcastReceiver() {
    private var callback: NidStateCallback? = null

    fun register(context: Context, callback: NidStateCallback) {
        this.callback = callback
        val filter = IntentFilter().apply {
            ACTIONS.forEach { addAction(it) }
        }
        LocalBroadcastManager.getInstance(context).registerReceiver(this, filter)
    }

    fun unregister(context: Context) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(this)
        callback = null
    }

    override fun onReceive(context: Context, intent: Intent) {
        val callback = callback ?: return
        when (intent.action) {
            ACTIONS[0] -> callback.onLoginStarted()
            ACTIONS[1] -> callback.onLoginFinished()
            ACTIONS[2] -> callback.onLogoutStarted()
            ACTIONS[3] -> callback.onLogoutFinished()
        }
    }

    private companion object {
        val ACTIONS = listOf(
            "com.nhn.android.nid.login.started",
            "com.nhn.android.nid.login.finished",
            "com.nhn.android.nid.logout.started",
            "com.nhn.android.nid.logout.finished",
        )
    }
}
