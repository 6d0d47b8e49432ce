package com.navercorp.nid.utils

import android.content.Context
import android.net.ConnectivityManager
import com.navercorp.nid.NidAppContext

/**
 * The active network's type as API 24 and older report it.
 */
@Suppress("DEPRECATION")
object NidNetworkState {
    private fun activeType(): Int? {
        val cm = NidAppContext.ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return cm.activeNetworkInfo?.takeIf { it.isConnected }?.type
    }

    @JvmStatic
    fun isWifiConnected(): Boolean = activeType() == ConnectivityManager.TYPE_WIFI

    @JvmStatic
    fun isLTEConnected(): Boolean = activeType() == ConnectivityManager.TYPE_MOBILE

    @JvmStatic
    fun isDataConnected(): Boolean = activeType() != null
}
