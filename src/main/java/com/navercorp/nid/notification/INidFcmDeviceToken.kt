/*
 * Declares the contract for any supplier of a device token string, which may be null.
 */
package com.navercorp.nid.notification

import androidx.annotation.Keep

@Keep
interface INidFcmDeviceToken {
    fun get(): String?
}
