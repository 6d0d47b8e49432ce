/*
 * Watches connectivity and passes each change to the registered NetworkChangeListener objects.
 * Below Android N it registers itself for CONNECTIVITY_ACTION broadcasts and reads the active
 * network in onReceive. From N on it registers a default-network callback instead. Both paths
 * queue a TrackEventQueue task that refreshes network type and host in BasicInfoManager, then
 * notify the listeners. Only the broadcast path uses firstTime, which callers can reset or read.
 */
package com.naver.nelo.sdk.android.flush

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import com.naver.nelo.sdk.android.AppLogger
import com.naver.nelo.sdk.android.buffer.TrackEventQueue
import com.naver.nelo.sdk.android.log.BasicInfoManager
import com.naver.nelo.sdk.android.utils.innerLogger

object NetworkChangeReceiver: BroadcastReceiver() {
    /**
     * Exactly one registration route is chosen by API level. If registration throws, the error is
     * logged; register() still accepts listeners, but they will not be called.
     */
    init {
        try {
            val context = AppLogger.context
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                val filter = IntentFilter()
                filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
                context.registerReceiver(
                    this,
                    filter
                )
            } else {
                setNetworkCallback(context)
            }
        } catch(e: Throwable){
            innerLogger.e("NetworkChangeReceiver, init error")
        }
    }

    private const val TAG = "NetworkChangeReceiver"
    /**
     * Adding the same listener twice makes it notified twice per event, and unregister removes
     * only the first match.
     */
    private val listeners = ArrayList<NetworkChangeListener>()

    /**
     * Read and cleared only by onReceive; the callback path used from Android N on ignores it.
     */
    private var firstTime = true


    fun register(onNetworkChangeListener: NetworkChangeListener) {
        listeners.add(onNetworkChangeListener)
    }

    internal fun notifyListenersConnected() {
        if (listeners.size > 0) {
            for (listener in listeners) {
                listener.onNetworkConnected()
            }
        }
    }

    internal fun notifyListenersDisconnected() {
        if (listeners.size > 0) {
            for (listener in listeners) {
                listener.onNetworkDisconnected()
            }
        }
    }

    fun unregister(onNetworkChangeListener: NetworkChangeListener) {
        listeners.remove(onNetworkChangeListener)
    }

    override fun onReceive(
        context: Context,
        intent: Intent?
    ) {
        try {
            // The refresh task is queued before the firstTime check, so even the skipped first
            // broadcast updates the network info.
            TrackEventQueue.addTrackEventTask(NetworkUpdateTask)
            // The first broadcast after registration is skipped
            if (firstTime) {
                firstTime = false
                return
            }
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // A null active network means there is no network, and it is reported to listeners as
            // disconnected.
            val nwInfo = manager.activeNetworkInfo
            if (nwInfo != null && nwInfo.isConnected) {
                innerLogger.i("NetworkChangeReceiver onReceive: connected")
                notifyListenersConnected()
            } else {
                innerLogger.i("NetworkChangeReceiver onReceive: disconnected")
                notifyListenersDisconnected()
            }
        } catch (e: Throwable) {
            innerLogger.e("NetworkChangeReceiver, onReceive error")
        }
    }

    fun setFirstTime(firstTime: Boolean) {
        this.firstTime = firstTime
    }

    fun isFirstTime(): Boolean {
        return firstTime
    }

    /**
     * Only constructed by setNetworkCallback, which returns early below Android N, so the
     * suppressed API check does not cause calls on older versions.
     */
    @SuppressLint("NewApi")
    private class NetworkStateCallback : ConnectivityManager.NetworkCallback() {
        override fun onCapabilitiesChanged(
            network: Network,
            nc: NetworkCapabilities
        ) {
            try {
                TrackEventQueue.addTrackEventTask(NetworkCapabilitiesUpdateTask)
                // Only a capability set that includes INTERNET notifies listeners as connected.
                // Other changes notify no one, since disconnection is reported only from onLost.
                if (nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                    innerLogger.i("NetworkChangeReceiver onCapabilitiesChanged: connected")
                    notifyListenersConnected()
                }
            } catch (e: Throwable) {
                innerLogger.e("NetworkCallback onCapabilitiesChanged," +
                        " error")
            }
        }


        override fun onLost(network: Network) {
            try {
                TrackEventQueue.addTrackEventTask(NetworkLostUpdateTask)
                innerLogger.i("NetworkChangeReceiver onLost: disconnected")
                notifyListenersDisconnected()
            } catch (e: Throwable) {
                innerLogger.e("NetworkCallback onLost," +
                        " error")
            }
        }

        private object NetworkLostUpdateTask: Runnable{
            override fun run() {
                BasicInfoManager.updateNetworkType()
                BasicInfoManager.updateNetworkHost()

            }
        }

        private object NetworkCapabilitiesUpdateTask: Runnable{
            override fun run() {
                BasicInfoManager.updateNetworkType()
                BasicInfoManager.updateNetworkHost()
            }
        }
    }

    private object NetworkUpdateTask: Runnable{
        override fun run() {
            BasicInfoManager.updateNetworkType()
            BasicInfoManager.updateNetworkHost()

        }
    }


    interface NetworkChangeListener {
        fun onNetworkConnected()
        fun onNetworkDisconnected()
    }

    /**
     * Each call registers a new callback instance, so calling it twice makes listeners receive
     * each event twice. The version check makes direct calls below Android N do nothing.
     */
    internal fun setNetworkCallback(context: Context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) return
        val networkCallback: ConnectivityManager.NetworkCallback =
            NetworkStateCallback()
        val manager = context
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        manager.registerDefaultNetworkCallback(networkCallback)
    }

    /**
     * Has no body; calling it only forces the initializer to run and register for network changes.
     */
    fun init() {}
}
