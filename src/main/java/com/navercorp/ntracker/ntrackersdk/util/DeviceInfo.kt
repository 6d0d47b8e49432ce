/*
 * Takes a one-time snapshot of device, OS, app, locale and display facts when a DeviceInfo is
 * constructed. Each property is computed in its initializer, in declaration order, from Build,
 * Locale, system settings, PackageManager, telephony services, resources and the data partition.
 * Construction also has a lasting side effect: it reads the EnvironmentInfo stored in
 * SharedPreferenceManager and overwrites it with the current app and OS versions. Several helpers
 * fall back to placeholders such as "-", "0" or "" instead of failing.
 */
package com.navercorp.ntracker.ntrackersdk.util

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.os.SystemClock
import android.provider.Settings
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import android.util.DisplayMetrics
import androidx.core.content.ContextCompat
import java.util.Locale
import kotlin.math.max

internal class DeviceInfo constructor(appContext: Context) {
    private val context = appContext

    val model: String = Build.MODEL
    val platformVersion: String = Build.VERSION.RELEASE
    val platformBuildID: String = Build.ID
    val language: String = Locale.getDefault().language
    val androidId: String = Settings.Secure.getString(
        appContext.contentResolver,
        Settings.Secure.ANDROID_ID
    )
    val packageName: String = appContext.packageName
    val initTS: Long = SharedPreferenceManager.initTS
    val appVersionName = getVersionName(appContext)
    val appVersionCode = getVersionCode(appContext)
    val mccMnc: String = getMccMncString(appContext)
    val displayResolution: String = getDisplayResolutionString(appContext)
    val displayDensity: String = getDisplayDensityString(appContext)
    val screenSizeType: String = getScreenSizeTypeString(appContext)
    /**
     * This line must stay below appVersionName and platformVersion. swapEnvInfo reads both, and
     * Kotlin runs initializers from top to bottom, so moving this line up would read them before
     * they are set.
     */
    val previousEnvInfo = swapEnvInfo(appContext)
    val storageSize: Long = computeStorageSize()
    val bootTime: Long = computeBootTime()
    /**
     * Joins language and country with an underscore, for example "ko_KR".
     */
    val locale: String = "${Locale.getDefault().language}_${Locale.getDefault().country}"


    /**
     * Returns each stored version only where it differs from the current one, then saves the
     * current pair. Example: stored ("1.0", "12") and current ("1.1", "12") give
     * EnvironmentInfo("1.0", null). The save runs on every construction, so a second DeviceInfo
     * built with no version change gets null for both.
     */
    private fun swapEnvInfo(context: Context): EnvironmentInfo {
        val previousEnvInfo = SharedPreferenceManager.envInfo
        val currentAppVersion = appVersionName
        val currentOsVersion = platformVersion

        val prevEnvInfo = EnvironmentInfo(
            if (previousEnvInfo.appVersion != currentAppVersion) previousEnvInfo.appVersion else null,
            if (previousEnvInfo.osVersion != currentOsVersion) previousEnvInfo.osVersion else null
        )

        SharedPreferenceManager.envInfo = EnvironmentInfo(currentAppVersion, currentOsVersion)
        return prevEnvInfo
    }

    /**
     * On API 28 and later this reads longVersionCode, which also carries the major part; earlier
     * versions use the int versionCode. Any exception yields "-".
     */
    private fun getVersionCode(context: Context): String {
        val defaultValue = "-"
        return try {
            val pInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_META_DATA)
                    .longVersionCode.toString()
            }
            else {
                context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_META_DATA).versionCode.toString()
            }
            pInfo
        } catch (e: Exception) {
            defaultValue
        }
    }

    /**
     * A null versionName or any exception yields "-".
     */
    private fun getVersionName(context: Context): String {
        val defaultValue = "-"
        return try {
            val pInfo: String? = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_META_DATA).versionName
            pInfo ?: defaultValue
        } catch (e: Exception) {
            defaultValue
        }
    }

    /**
     * Subtracting the time since boot from wall-clock time gives the boot instant in epoch
     * milliseconds. The result is never below the constant passed to max.
     */
    private fun computeBootTime(): Long {
        val uptime = System.currentTimeMillis() - SystemClock.elapsedRealtime()
        return max(uptime, 2222222222)
    }

    /**
     * Gives the total bytes of the data partition, block count times block size, floored by the
     * same constant.
     */
    private fun computeStorageSize(): Long {
        val stat = StatFs(Environment.getDataDirectory().absolutePath)
        return max(stat.blockCountLong * stat.blockSizeLong, 2222222222)
    }

    private fun getDisplayDensityString(context: Context?): String {
        return context?.resources?.displayMetrics?.density?.toString() ?: "0"
    }

    /**
     * Formats the screen size as width x height in pixels, e.g. "1080x2400". Unlike the density
     * helper, a null context throws here instead of falling back.
     */
    private fun getDisplayResolutionString(context: Context?): String {
        val metrics: DisplayMetrics = context?.resources!!.displayMetrics
        return "${metrics.widthPixels}x${metrics.heightPixels}"
    }

    /**
     * When READ_PHONE_STATE is granted, this prefers the codes of all active subscriptions, e.g.
     * "123_45,123_67". Below API 29 each subscription maps to "", so trimming the commas leaves
     * nothing and control falls through to the SIM operator. That code is split after its third
     * digit, so "12345" becomes "123_45". A null context, a null subscription list or a short
     * operator code throws, and the catch returns "".
     */
    @SuppressLint("MissingPermission")
    private fun getMccMncString(context: Context?): String {
        try {
            if (ContextCompat.checkSelfPermission(context!!, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                val sm = context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager

                val simOperators = sm.activeSubscriptionInfoList!!.joinToString(",") { subInfo ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        "${subInfo.mccString}_${subInfo.mncString}"
                    }
                    else {
                        ""
                    }
                }
                if (simOperators.trim(',').isNotEmpty()) {
                    return simOperators
                }
            }

            val telephony: TelephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val networkOperator: String = telephony.simOperator
            return if (networkOperator != null && networkOperator.isNotEmpty()) {
                "${networkOperator.substring(0, 3)}_${networkOperator.substring(3)}"
            } else {
                return ""
            }
        }
        catch (e: Exception) {
            return ""
        }
    }

    /**
     * Keeps only the size bits of screenLayout, so a normal-size screen gives "2". A null context
     * or missing resources gives "0".
     */
    private fun getScreenSizeTypeString(context: Context?): String {
        val screenLayout = context?.resources?.configuration?.screenLayout ?: return "0"
        return (screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK).toString()
    }
}
