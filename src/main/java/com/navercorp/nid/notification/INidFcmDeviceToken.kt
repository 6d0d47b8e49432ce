package com.navercorp.nid.notification

import androidx.annotation.Keep as j0_2

@j0_2
interface INidFcmDeviceToken {
    /**
     * May return null, which NidFcmDeviceToken.get passes through unchanged.
     */
    fun get(): String?
}
