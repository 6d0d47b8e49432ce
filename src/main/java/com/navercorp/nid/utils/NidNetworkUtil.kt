/*
 * Reports which kind of network is active (Wi-Fi, cellular, or any), plus a short state label. On
 * Android N and below the checks go to NidNetworkState. Newer versions read the capabilities of
 * the active network from ConnectivityManager. The suspend functions request a cellular network
 * and return its socket factory, but only within a timeout, so callers get null instead of waiting
 * without limit.
 */
package com.navercorp.nid.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

import androidx.annotation.Keep

import com.navercorp.nid.NidAppContext

import javax.net.SocketFactory

import kotlin.jvm.JvmStatic

import kotlinx.coroutines.withTimeoutOrNull

@Keep
public object NidNetworkUtil {
    const val TAG = "NidNetworkUtil"

    /**
     * In milliseconds, as withTimeoutOrNull expects.
     */
    private const val DEFAULT_TIME_OUT = 1000L

    @JvmStatic
    public fun isWifiConnected(): Boolean {
        // Version N and lower use NidNetworkState; the capability path below runs only on later
        // versions.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
            return NidNetworkState.isWifiConnected()
        }
        val connectivityManager = NidAppContext.ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Capabilities are null when there is no active network, and that case becomes false.
        val nwProperty = connectivityManager.run { getNetworkCapabilities(activeNetwork) }
        val hasWifi = nwProperty?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ?: false
        return hasWifi
    }

    @JvmStatic
    public fun isLTEConnected(): Boolean {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
            return NidNetworkState.isLTEConnected()
        }
        val connectivityManager = NidAppContext.ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val nwProperty = connectivityManager.run { getNetworkCapabilities(activeNetwork) }
        val hasCellular = nwProperty?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ?: false
        return hasCellular
    }

    @JvmStatic
    public fun isDataConnected(): Boolean {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
            return NidNetworkState.isDataConnected()
        }
        val connectivityManager = NidAppContext.ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val nwProperty = connectivityManager.run { getNetworkCapabilities(activeNetwork) }
        // Any active network with capabilities counts as connected, whatever its transport.
        val isDataConnected = nwProperty != null
        return isDataConnected
    }

    public suspend fun getLTESocketFactory(timeout: Long = DEFAULT_TIME_OUT): SocketFactory? {
        // If requestCellularNetwork does not finish within timeout milliseconds, the block is
        // cancelled and null is returned.
        return withTimeoutOrNull(timeout) {
            requestCellularNetwork().socketFactory
        }
    }

    public suspend fun isLTENetworkResponse(): Boolean {
        // Uses the default 1000 ms timeout, and is true only when a cellular network was obtained
        // within it.
        return getLTESocketFactory() != null
    }

    public fun state(): String {
        return when {
            // Cellular is checked first, so a device that reports both transports is labelled
            // "cell".
            isLTEConnected() -> "cell"
            isWifiConnected() -> "wifi"
            else -> "other"
        }
    }
}
