package com.navercorp.nid.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import com.navercorp.nid.login.R
import common.CommonErrorCode

/**
 * Checks the connection before a request. Offline, it can say so and offer a retry; the listener
 * then learns whether the connection is back, or false when the user gives up.
 */
object NetworkState {
    @JvmStatic
    fun checkConnectivity(context: Context, showPopup: Boolean, listener: ((Boolean) -> Unit)?): Boolean {
        if (NetworkUtils.isNetworkConnected()) {
            return true
        }
        if (showPopup && context is Activity && !context.isFinishing) {
            AlertDialog.Builder(context)
                .setMessage(CommonErrorCode.NETWORK_STATE_NOT_AVAILABLE.getValue(context))
                .setPositiveButton(R.string.nid_network_retry) { _, _ -> listener?.invoke(NetworkUtils.isNetworkConnected()) }
                .setNegativeButton(R.string.nloginglobal_common_cancel) { _, _ -> listener?.invoke(false) }
                .show()
        }
        return false
    }
}
