/*
 * Holds one injectable OTPExtract behind a lock. getOTP delegates to it and returns null until
 * inject has been called.
 */
package com.navercorp.nid.legacy.util

import android.content.Context
import androidx.annotation.Keep
import kotlin.jvm.JvmStatic

@Keep
object OTPUtil {
    private var instance: OTPExtract? = null

    @Synchronized
    @JvmStatic
    fun getOTP(context: Context): String? {
        return instance?.get(context)
    }

    @Synchronized
    @JvmStatic
    fun inject(extract: OTPExtract) {
        this.instance = extract
    }
}
