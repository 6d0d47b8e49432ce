/*
 * Requests a network with cellular transport and internet capability from ConnectivityManager,
 * then suspends the caller until ConnectivityCallback resumes the continuation it was given.
 */
package com.navercorp.nid.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import com.navercorp.nid.NidAppContext
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun requestCellularNetwork() = suspendCancellableCoroutine { continuation ->
    val connectivityManager = NidAppContext.ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    val request = NetworkRequest.Builder()
        .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        .build()

    val callback = ConnectivityCallback(continuation, connectivityManager)

    connectivityManager.requestNetwork(request, callback)

    // Registered after requestNetwork, so a cancelled coroutine hands the same manager and
    // callback to CancelNetworkRequest.
    continuation.invokeOnCancellation(CancelNetworkRequest(connectivityManager, callback))
}
