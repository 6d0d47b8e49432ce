/*
 * Classifies the active network as "wifi", as "none", or, for cellular links, as a radio type
 * string, and reports whether any network is active. Both public methods return "none" or false
 * for a null context and read the ConnectivityManager capabilities of the active network.
 */
package com.navercorp.ntracker.ntrackersdk.util

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat

object NetworkUtils {
    private val TAG = NetworkUtils::class.java.simpleName
    private const val WIFI = "wifi"
    private const val CELLULAR = "cellular"
    private const val NONE = "none"

    /**
     * Returns the TelephonyManager numeric network type as a decimal string, or "cellular" when
     * there is no context or no READ_PHONE_STATE permission to read it.
     */
    @SuppressLint("MissingPermission")
    private fun getMobileNetworkType(context: Context?): String {
        if (context == null)
            return CELLULAR

        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return CELLULAR
        }

        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // From API 24 (N) on, dataNetworkType is read; older releases only offer networkType.
        val networkType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            telephonyManager.dataNetworkType
        } else {
            telephonyManager.networkType
        }
        return networkType.toString()
    }

    fun getNetworkType(context: Context?): String {
        if (context == null)
            return NONE

        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        try {
            // A null capability set means no active network; Wi-Fi wins when a network reports
            // both Wi-Fi and cellular transports.
            val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return NONE
            return when {
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> WIFI
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> getMobileNetworkType(context)
                else -> NONE
            }
        } catch (e: SecurityException) {
            return NONE
        } catch (e: Exception) {
            return NONE
        }
    }

    fun isNetworkAvailable(context: Context?): Boolean {
        if (context == null)
            return false

        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        try {
            val actNet = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            return actNet != null
        } catch (e: SecurityException) {
            // A SecurityException here is treated as an available network, whereas getNetworkType
            // returns "none" in the same case.
            return true
        }
    }
}
