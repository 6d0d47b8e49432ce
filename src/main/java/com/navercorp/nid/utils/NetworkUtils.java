/*
 * Answers whether the device's active network uses a given transport, with shortcuts for cellular,
 * Wi-Fi or either one. A Context stored once by init is shared by every check, so init must run
 * before any query; otherwise appContext is null and the lookup throws a NullPointerException.
 * Each public check ends in isTransportConnected, which reads the capabilities of the active
 * network only.
 */
package com.navercorp.nid.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import androidx.annotation.NonNull;

public class NetworkUtils {
    private static Context appContext;

    /**
     * Each constant pairs a legacy ConnectivityManager type with a NetworkCapabilities transport,
     * and -1 marks a side with no counterpart. Only the transport value is read by the checks
     * below.
     */
    public enum NetworkType {
        BLUETOOTH       (ConnectivityManager.TYPE_BLUETOOTH, NetworkCapabilities.TRANSPORT_BLUETOOTH, "Bluetooth"),
        DUMMY           (ConnectivityManager.TYPE_DUMMY, -1, "Dummy"),
        ETHERNET        (ConnectivityManager.TYPE_ETHERNET, NetworkCapabilities.TRANSPORT_ETHERNET, "Ethernet"),
        CELLULAR        (ConnectivityManager.TYPE_MOBILE, NetworkCapabilities.TRANSPORT_CELLULAR, "Mobile"),
        DIAL_UP         (ConnectivityManager.TYPE_MOBILE_DUN, -1, "Dial-Up Hotspot"),
        HIPRI           (ConnectivityManager.TYPE_MOBILE_HIPRI, -1, "High Priority Network"),
        MMS             (ConnectivityManager.TYPE_MOBILE_MMS, -1, "Multimedia Message Service"),
        SUPL            (ConnectivityManager.TYPE_MOBILE_SUPL, -1, "Secure User Plane Location"),
        VPN             (ConnectivityManager.TYPE_VPN, NetworkCapabilities.TRANSPORT_VPN, "Virtual Private Network"),
        WIFI            (ConnectivityManager.TYPE_WIFI, NetworkCapabilities.TRANSPORT_WIFI, "Wi-Fi"),
        WIMAX           (ConnectivityManager.TYPE_WIMAX, -1, "WIMAX"),
        WIFI_AWARE      (-1, NetworkCapabilities.TRANSPORT_WIFI_AWARE, "Neighbor Awareness Network"),
        LOWPAN          (-1, NetworkCapabilities.TRANSPORT_LOWPAN, "Low-Power Personal Area");

        final int connectivityType;
        final int networkCapability;
        final String description;

        NetworkType(int connectivityType, int networkCapability, String description) {
            this.connectivityType = connectivityType;
            this.networkCapability = networkCapability;
            this.description = description;
        }

        public int getConnectivityType() {
            return connectivityType;
        }

        public String getDescription() {
            return description;
        }

        public int getNetworkCapability() {
            return networkCapability;
        }
    }

    /**
     * Cellular is tested first, so an active network that carries both cellular and Wi-Fi
     * transports yields "cell".
     */
    public static String getActiveNetworkType() {
        return isNetworkConnected(NetworkType.CELLULAR)
                ? "cell"
                : (isNetworkConnected(NetworkType.WIFI) || isNetworkConnected(NetworkType.WIMAX))
                    ? "wifi"
                    : "other";
    }

    public static void init(@NonNull Context context) {
        appContext = context;
    }

    public static boolean isCellularNetworkConnected() {
        return isNetworkConnected(NetworkType.CELLULAR);
    }

    public static boolean isNetworkConnected(NetworkType type) {
        return isTransportConnected(type);
    }

    public static boolean isWifiNetworkConnected() {
        // WIMAX adds nothing here, because isTransportConnected returns false for it, so the
        // result equals the WIFI check.
        return isNetworkConnected(NetworkType.WIFI) || isNetworkConnected(NetworkType.WIMAX);
    }

    /**
     * Counts only cellular and Wi-Fi, so an active network with only an Ethernet or Bluetooth
     * transport gives false.
     */
    public static boolean isNetworkConnected() {
        return isTransportConnected(NetworkType.CELLULAR) || isTransportConnected(NetworkType.WIFI);
    }

    private static boolean isTransportConnected(NetworkType type) {
        // WIMAX has no transport capability to check
        if (type == NetworkType.WIMAX) return false;

        ConnectivityManager cm = (ConnectivityManager)appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only the current active network is examined, not every network the device holds.
        NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
        // Missing capabilities for the active network are reported as not connected.
        if (caps == null) return false;

        return caps.hasTransport(type.getNetworkCapability());
    }
}
