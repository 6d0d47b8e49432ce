package com.navercorp.nid.utils

import android.app.KeyguardManager
import android.content.Context
import android.content.res.Configuration
import android.os.PowerManager
import android.telephony.TelephonyManager
import android.view.accessibility.AccessibilityManager
import com.navercorp.nid.NidAppContext

/**
 * Device states the login screens adapt to.
 */
object NidSystemInfo {
    private val ctx: Context
        get() = NidAppContext.ctx

    @JvmStatic
    fun isAccessibilityEnabled(): Boolean =
        (ctx.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager).isEnabled

    /**
     * True when the system may hold this app's background work back to save battery.
     */
    @JvmStatic
    fun isBatteryOptimization(): Boolean =
        !(ctx.getSystemService(Context.POWER_SERVICE) as PowerManager).isIgnoringBatteryOptimizations(ctx.packageName)

    @JvmStatic
    fun isDeviceLocked(): Boolean = (ctx.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).isDeviceLocked

    @JvmStatic
    fun hasSim(): Boolean =
        (ctx.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).simState == TelephonyManager.SIM_STATE_READY

    @JvmStatic
    @JvmOverloads
    fun isDarkMode(context: Context = ctx): Boolean =
        context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
}
