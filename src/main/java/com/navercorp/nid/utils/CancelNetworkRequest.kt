package com.navercorp.nid.utils

import android.net.ConnectivityManager

/**
 * Withdraws a network request when its coroutine is cancelled.
 */
internal class CancelNetworkRequest(
    private val connectivityManager: ConnectivityManager,
    private val callback: ConnectivityManager.NetworkCallback,
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        runCatching { connectivityManager.unregisterNetworkCallback(callback) }
    }
}
