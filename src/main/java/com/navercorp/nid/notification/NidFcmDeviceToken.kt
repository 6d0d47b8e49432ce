package com.navercorp.nid.notification

import androidx.annotation.Keep as j0_2
import kotlin.jvm.JvmStatic as m_2

@j0_2
object NidFcmDeviceToken {
    private var instance: INidFcmDeviceToken? = null

    @m_2
    @Synchronized
    fun inject(fcmDeviceToken: INidFcmDeviceToken) {
        // A later inject replaces the earlier provider.
        this.instance = fcmDeviceToken
    }

    @m_2
    fun get(): String? {
        synchronized(NidFcmDeviceToken::class.java) {
            // Returns null until inject has supplied a provider.
            val instance = NidFcmDeviceToken.instance ?: return null
            return instance.get()
        }
    }
}
