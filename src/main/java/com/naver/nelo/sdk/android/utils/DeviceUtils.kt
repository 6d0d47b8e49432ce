package com.naver.nelo.sdk.android.utils

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import alronia.NeloConstants
import java.io.File
import java.util.Locale

/**
 * Device facts that go into every log: carrier, country, locale and whether the device is rooted.
 */
object DeviceUtils {
    private val SU_PATHS = arrayOf("/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk")

    private fun telephony(context: Context): TelephonyManager? =
        context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?

    fun getCarrier(context: Context): String =
        telephony(context)?.networkOperatorName?.takeIf { it.isNotEmpty() } ?: NeloConstants.UNKNOWN

    fun getCountry(context: Context): String {
        val iso = telephony(context)?.let { it.networkCountryIso.takeIf { c -> !c.isNullOrEmpty() } ?: it.simCountryIso }
        return (iso?.takeIf { it.isNotEmpty() } ?: Locale.getDefault().country).uppercase(Locale.US)
            .ifEmpty { NeloConstants.UNKNOWN }
    }

    fun getLocale(): String = Locale.getDefault().toString()

    fun isRooted(): Boolean =
        Build.TAGS?.contains("test-keys") == true || SU_PATHS.any { File(it).exists() }
}
