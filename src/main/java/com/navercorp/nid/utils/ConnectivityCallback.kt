package com.navercorp.nid.utils

import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Resumes the waiting request with the first network that becomes available, then stops listening.
 */
internal class ConnectivityCallback(
    private val continuation: CancellableContinuation<Network>,
    private val connectivityManager: ConnectivityManager,
) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        connectivityManager.unregisterNetworkCallback(this)
        if (continuation.isActive) continuation.resume(network)
    }
}
