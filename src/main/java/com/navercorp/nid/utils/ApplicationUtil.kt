/*
 * Builds identification strings for the host app: a User-Agent, a unique id capped at 40
 * characters, and an agent in nApps(os; model; package; version) form. Both agent builders start
 * from fallback values and replace them only when the package lookup succeeds. A
 * NameNotFoundException is logged through SafetyStackTracer, and the fallback is returned.
 */
package com.navercorp.nid.utils

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager

import androidx.annotation.Keep

import com.navercorp.nid.core.ext.refine
import com.navercorp.nid.legacy.util.DeviceUtil
import com.navercorp.nid.log.SafetyStackTracer
import com.navercorp.nid.login.LoginDefine

@Keep
object ApplicationUtil {

    const val TAG = "ApplicationUtil"

    private fun getPackageInfo(context: Context): PackageInfo {
        val pn = context.packageName
        val pm = context.packageManager
        // Requests signatures, meta-data and gids, although callers here read only
        // applicationInfo, versionName and versionCode.
        return pm.getPackageInfo(
            pn,
            PackageManager.GET_SIGNATURES or PackageManager.GET_META_DATA or PackageManager.GET_GIDS
        )
    }

    @Deprecated(
        "This method was deprecated.",
        ReplaceWith("NidUserAgent.Factory.create()")
    )
    @JvmStatic
    fun getUserAgent(context: Context): String {
        val android = "Android/" + AppUtil.getRelease()
        val model = "Model/" + AppUtil.getModel()
        // Starts as the bare Android/Model pair, so that is what is returned if the package lookup
        // fails.
        var ua = "${android.refine()} ${model.refine()}"
        try {
            val pi = getPackageInfo(context = context)
            val description = pi.applicationInfo
                ?.loadDescription(
                    AppUtil.getPackageManager(context)
                )

            // The appId part is appended only when a description was actually loaded; otherwise
            // nothing is added.
            val startWith =
                if (pi.applicationInfo != null && description != null) ",appId:$description" else ""

            // With made-up values this gives "com.example/1.2 1000; (12,uid:10123,appId:demo)".
            // The uid prints as "null" if applicationInfo is null.
            val naverapp =
                "${AppUtil.getPackageName(context)}/${pi.versionName} 1000; (${pi.versionCode},uid:${pi.applicationInfo?.uid}$startWith)"
            val loginVersion = "LoginMod/${LoginDefine.VERSION}"

            // Joins four parts with single spaces. The Android, model and login parts are passed
            // through refine(), and the app part is not.
            val userAgent = StringBuffer()
                .append(android.refine())
                .append(" ")
                .append(model.refine())
                // App version
                .append(" ")
                .append(naverapp)
                // Login version
                .append(" ")
                .append(loginVersion.refine())
                .toString()

            ua = userAgent
        } catch (e: PackageManager.NameNotFoundException) {
            SafetyStackTracer.print(TAG, e)
        }

        return ua
    }

    @JvmStatic
    fun getUniqueApplicationId(base: String, APP_ID: String?): String {
        // Example: a 30-character base plus a 20-character APP_ID gives 50 characters, and only
        // the first 40 are kept. A null APP_ID leaves the base alone, still capped at 40.
        val stringBuilder = StringBuilder(base)
        if (APP_ID != null) {
            stringBuilder.append(APP_ID)
        }

        // 최대 40자로 자른다.
        val uuid = if (stringBuilder.length > 40) {
            stringBuilder.subSequence(0, 40).toString()
        } else {
            stringBuilder.toString()
        }
        return uuid
    }

    @JvmStatic
    fun getUserAgentForNNB(context: Context): String {
        val os = "Android " + AppUtil.getRelease()
        val deviceModel = DeviceUtil.getDeviceModel()
        // Both fields stay "unknown" if the lookup fails. versionName can also become null from
        // PackageInfo, which the format prints as "null".
        var pkgName = "unknown"
        var versionName: String? = "unknown"
        try {
            // The prefix is stripped with replace, so "com.nhn.android.NaverMap" becomes
            // "NaverMap". Packages without it pass unchanged, and replace would remove every
            // occurrence, not just a leading one.
            val packageName = context.packageName
            val packageManager = AppUtil.getPackageManager(context)
            val packageInfo = packageManager.getPackageInfo(
                packageName,
                PackageManager.GET_SIGNATURES or PackageManager.GET_META_DATA or PackageManager.GET_GIDS
            )
            // sample : "com.nhn.android.NaverMap"
            pkgName = packageName.replace("com.nhn.android.", "")
            versionName = packageInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            SafetyStackTracer.print(TAG, e)
        }

        // 형식: nApps(os; model; package; version)
        return String.format(
            "nApps(%s; %s; %s; %s)",
            os,
            deviceModel,
            pkgName,
            versionName)
    }
}
