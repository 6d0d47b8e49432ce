/*
 * Holds one injected token supplier, replaced by each inject call, and get forwards to whichever
 * supplier was injected last.
 */
package com.navercorp.nid.notification

import androidx.annotation.Keep

@Keep
object NidFcmDeviceToken {
    private var instance: INidFcmDeviceToken? = null

    @JvmStatic
    @Synchronized
    fun inject(fcmDeviceToken: INidFcmDeviceToken) {
        this.instance = fcmDeviceToken
    }

    @JvmStatic
    fun get(): String? {
        synchronized(NidFcmDeviceToken::class.java) {
            // Before any inject call, this returns null without consulting a supplier.
            val instance = NidFcmDeviceToken.instance ?: return null
            return instance.get()
        }
    }
}
