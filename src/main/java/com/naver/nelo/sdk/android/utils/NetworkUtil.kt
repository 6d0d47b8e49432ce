/*
 * Reports the device's connection state in three forms: a transport label, a yes/no connectivity
 * check, and a local IPv4 address or host name. Each entry point gets ConnectivityManager from the
 * passed Context. When the Context, the manager or the active network is missing, it falls back to
 * a fixed string or false. getCurrentNetwork and isNetworkConnected use the NetworkCapabilities
 * helpers, while getNetworkTypeByNetworkInfo maps the legacy integer type through the TYPE_
 * constants. No state is kept between calls, and the prefix arrays are only read.
 */
package com.naver.nelo.sdk.android.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo

import java.net.Inet6Address
import java.net.InetAddress
import java.net.NetworkInterface

object NetworkUtil {

    /**
     * Matched with startsWith against each interface's display name when the active network's type
     * name is MOBILE. "eth" is also in the Wi-Fi list, so an interface such as "eth0" can match
     * under either type.
     */
    private val MOBILE_INTERFACE_PREFIXES = arrayOf("rmnet", "ppp", "pdp", "pnp", "rmnet_sdio", "uwbr", "wimax", "vsnet", "usb", "ccmni", "eth")
    /**
     * Used the same way when the type name is WIFI; for example, an interface named "wlan0"
     * matches the "wlan" prefix.
     */
    private val WIFI_INTERFACE_PREFIXES = arrayOf("wlan", "eth", "tiwlan", "athwlan", "ra")


    //These data is from android ConnectivityManager Java Code
    const val VALUE_CELLULAR = "Cellular"
    const val VALUE_WIFI = "Wi-Fi"
    const val VALUE_WIMAX = "WIMAX"
    const val VALUE_BLUETOOTH = "Bluetooth"
    const val VALUE_ETHERNET = "Ethernet"

    /**
     * Compared against NetworkInfo.type in getNetworkTypeByNetworkInfo; isConnectedByNetworkInfo
     * uses the platform's ConnectivityManager constants instead of these.
     */
    const val TYPE_MOBILE = 0
    const val TYPE_WIFI = 1
    const val TYPE_MOBILE_MMS = 2
    const val TYPE_MOBILE_SUPL = 3
    const val TYPE_MOBILE_DUN = 4
    const val TYPE_MOBILE_HIPRI = 5
    const val TYPE_WIMAX = 6
    const val TYPE_BLUETOOTH = 7
    const val TYPE_DUMMY = 8
    const val TYPE_ETHERNET = 9

    /**
     * Returns the label from getNetworkTypeByCapabilities. Anything it throws, such as a failed
     * ConnectivityManager cast, becomes a logged warning and the string "No connection".
     */
    fun getCurrentNetwork(context: Context?): String {

        val network = try {
            getNetworkTypeByCapabilities(context)
        } catch (e: Throwable) {
            innerLogger.w("NetworkUtil, getCurrentNetwork error", e)
            "No connection"
        }

        return network
    }


    /**
     * Walks every network interface and returns the first non-loopback IPv4 address whose
     * interface name starts with a prefix for the active network's legacy type name, WIFI or
     * MOBILE. If nothing matches, including when there is no active NetworkInfo or the type is
     * neither, it falls back to the local host name, and to "localhost" when that is empty or
     * throws.
     */
    fun getCurrentNetworkIPAddress(context: Context?): String {

    if(context == null) {
        innerLogger.w("NetworkUtil, getCurrentNetworkIPAddress  context is null: localhost")
        return "localhost"
    }


        val connectivityManager = (context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)
        if (connectivityManager == null) {
            innerLogger.w("NetworkUtil, getCurrentNetworkIPAddress  connectivityManager is null: localhost" )
            return "localhost"
        }

        var networkInfo :NetworkInfo?= null
        try {
            // Read inside the try, so a failure here or while listing interfaces only logs and
            // drops through to the host-name fallback.
            networkInfo = connectivityManager.activeNetworkInfo
            val interfacesList = NetworkInterface.getNetworkInterfaces()
            while (interfacesList.hasMoreElements()) {
                val intf = interfacesList.nextElement()
                val inetAddresses = intf.inetAddresses
                while (inetAddresses.hasMoreElements()) {
                    val inetAddress = inetAddresses.nextElement()

                    // IPv6 addresses are skipped, so an interface with only IPv6 addresses never
                    // matches and the host-name path is used.
                    if (inetAddress is Inet6Address) {
                        //TODO:현재 ipv6일경우 지원안함
                        continue
                    }

                    if (!inetAddress!!.isLoopbackAddress) {
                        // Only the interface name decides the match, not the address itself; the
                        // first address of the first matching interface, in enumeration order, is
                        // returned.
                        if (networkInfo?.typeName != null && networkInfo.typeName.equals("WIFI", ignoreCase = true)) {
                            for (prefix in WIFI_INTERFACE_PREFIXES) {
                                if (intf.displayName.startsWith(prefix)) {
                                    var address = inetAddress.hostAddress
                                    if (address == null) {
                                        address = "localhost"
                                    }
                                    return address
                                }
                            }
                        } else if (networkInfo!=null && networkInfo.typeName != null &&
                                networkInfo.typeName.equals("MOBILE", ignoreCase = true)) {
                            for (prefix in MOBILE_INTERFACE_PREFIXES) {
                                if (intf.displayName.startsWith(prefix)) {
                                    return inetAddress.hostAddress ?: "localhost"
                                }
                            }
                        }
                    }
                }
            }

        } catch (e: Throwable) {
            innerLogger.w("NetworkUtil, [getCurrentNetworkIPAddress] Exception", e)
        }
        var localHostName: String
        try {
            // A null host name is replaced here, and any exception returns "localhost" directly,
            // without trying the check below.
            localHostName = InetAddress.getLocalHost().hostName ?: "localhost"
        } catch (e: Throwable) {
            innerLogger.w("NetworkUtil, [getCurrentNetworkIPAddress] error occur when get HostName", e)
            return "localhost"
        }
        // An empty host name is treated like a failure and replaced by "localhost".
        if (localHostName.isNotEmpty()) {
            return localHostName
        }
        return "localhost"

    }

    /**
     * Network Type return one of the followin type.
     * Cellular, Wi-Fi, Bluetooth, Ethernet, No Connection
     *
     */
    internal fun getNetworkTypeByCapabilities(context: Context?): String {
        if (context == null) {
            innerLogger.w("NetworkUtil, getNetworkTypeByCapabilities context is null : No Connection")
            return "No Connection"
        }

        // Hard cast: if the service is not a ConnectivityManager this throws, and
        // getCurrentNetwork catches it.
        val connectivityManager  = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork ?: return "No Connection"

        val capabilities = connectivityManager.getNetworkCapabilities(network)
                ?: return "No Connection"

            // Order settles ties: a network reporting both Bluetooth and Wi-Fi transports gives
            // "Bluetooth", and one with Wi-Fi and cellular gives "Wi-Fi". A network with none of
            // these four transports gives "No Connection".
            return when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> VALUE_BLUETOOTH
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> VALUE_WIFI
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> VALUE_CELLULAR
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> VALUE_ETHERNET
                else -> "No Connection"
            }
    }

    /**
     * Network type from the active NetworkInfo.
     */
    internal fun getNetworkTypeByNetworkInfo(context: Context?): String {
        var networkType = "No Connection"
        if (context == null) {
            innerLogger.w("NetworkUtil, getNetworkTypeByNetworkInfo  context is null : $networkType")
            return networkType
        }

        val connectivityManager = (context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)
        if (connectivityManager == null) {
            innerLogger.w("NetworkUtil, getNetworkTypeByNetworkInfo  connectivityManager is null : $networkType")
            return networkType
        }

        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        if (activeNetworkInfo == null) {
            innerLogger.w("NetworkUtil, getNetworkTypeByNetworkInfo  networlList is null : $networkType")
            return networkType
        }

        val netType = activeNetworkInfo.type
        // networkType is overwritten only by a matching branch, so unmapped values such as
        // TYPE_DUMMY (8) keep "No Connection"; the five mobile variants all give "Cellular".
        when (netType) {
            TYPE_MOBILE, TYPE_MOBILE_DUN, TYPE_MOBILE_HIPRI, TYPE_MOBILE_MMS, TYPE_MOBILE_SUPL -> networkType = VALUE_CELLULAR
            TYPE_WIFI -> networkType = VALUE_WIFI
            TYPE_WIMAX -> networkType = VALUE_WIMAX
            TYPE_BLUETOOTH -> networkType = VALUE_BLUETOOTH
            TYPE_ETHERNET -> networkType = VALUE_ETHERNET
        }

        return networkType
    }

    /**
     * check network connected use getNetworkInfo().
     */
    internal fun isConnectedByNetworkInfo(context: Context?): Boolean {
        if (context == null) {
            innerLogger.w("NetworkUtil,isConnectedByNetworkInfo :  context is null ")
            return false
        }

        val connectivityManager = (context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)
        if (connectivityManager == null) {
            innerLogger.w("NetworkUtil,isConnectedByNetworkInfo :  connectivityManager is null ")
            return false
        }

        // Each legacy type is queried separately; a null NetworkInfo for a type the device lacks
        // just counts as not connected.
        @Suppress("DEPRECATION")
        val mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
        @Suppress("DEPRECATION")
        val wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
        @Suppress("DEPRECATION")
        val mobileMms = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE_MMS)
        @Suppress("DEPRECATION")
        val mobileSupl = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE_SUPL)
        @Suppress("DEPRECATION")
        val mobileDun = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE_DUN)
        @Suppress("DEPRECATION")
        val mobileHipri = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE_HIPRI)
        @Suppress("DEPRECATION")
        val mobileWimax = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIMAX)
        @Suppress("DEPRECATION")
        val mobileBluetooth = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_BLUETOOTH)
        @Suppress("DEPRECATION")
        val mobileDummy = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_DUMMY)
        @Suppress("DEPRECATION")
        val mobileEthernet = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_ETHERNET)

        // && binds tighter than ||, so each line is one null-checked pair, and any single
        // connected type makes the result true.
        if (mobile != null && mobile.isConnected ||
                wifi != null && wifi.isConnected ||
                mobileMms != null && mobileMms.isConnected ||
                mobileSupl != null && mobileSupl.isConnected ||
                mobileDun != null && mobileDun.isConnected ||
                mobileHipri != null && mobileHipri.isConnected ||
                mobileWimax != null && mobileWimax.isConnected ||
                mobileBluetooth != null && mobileBluetooth.isConnected ||
                mobileDummy != null && mobileDummy.isConnected ||
                mobileEthernet != null && mobileEthernet.isConnected) {
            return true
        }

        return false
    }

    /**
     * check network connected use getNetworkCapabilities().
     * @return Support internet  capabilities.
     */
    internal fun isConnectedByNetworkCapabilities(context: Context?): Boolean {
        if (context == null) {
            innerLogger.w("NetworkUtil,isConnectedByNetworkCapabilities :  context is null ")
            return false
        }
        // Same hard cast as in getNetworkTypeByCapabilities; here nothing catches the exception,
        // so it reaches the caller.
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork ?: return false

        val capabilities = connectivityManager.getNetworkCapabilities(network)
                ?: return false

                // NET_CAPABILITY_INTERNET only states that the network is meant to reach the
                // internet. NET_CAPABILITY_VALIDATED is not checked, so a network whose access has
                // not been validated still counts as connected.
                return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /**
     * check network connected.
     * @return Support internet  capabilities.
     */
    fun isNetworkConnected(context: Context?): Boolean {
        // The public check uses only the capabilities path; the NetworkInfo variant is not
        // consulted.
        return isConnectedByNetworkCapabilities(context)
    }
}
