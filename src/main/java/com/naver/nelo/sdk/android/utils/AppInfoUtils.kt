/*
 * Finds the name of the current process and of the app's main process, and derives a device id
 * from the Android ID. getCurrentProcessName tries three sources in turn and keeps the first
 * non-empty result in cachedProcessName, while getMainProcessName reads the application info and
 * falls back to a manifest meta-data entry. isMainProcess compares the two names. Each lookup
 * catches Throwable and logs it, returning a fallback value instead of throwing.
 */
package com.naver.nelo.sdk.android.utils

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils

import java.lang.reflect.Method

object AppInfoUtils {

    /**
     * Each step of getCurrentProcessName overwrites this, possibly with null, and it is reused
     * only when non-empty, so a failed lookup is tried again on the next call.
     */
    private var cachedProcessName: String? = null

    private fun readAndroidId(context: Context): String? {
        return android.provider.Settings.Secure.getString(context.contentResolver, "android_id")
    }

    /**
     * 캐싱을 적용하고, Application#getProcessName(28 이상), ActivityThread#currentProcessName(hidden),
     * ActivityManager 순으로 프로세스 명을 조회한다.
     *
     * @return process name
     */
    fun getCurrentProcessName(context: Context?): String? {
        return try {
            // The returns inside the try leave the function directly; only the final fallback
            // string is the value of the try expression, and that string is never cached.
            if (!TextUtils.isEmpty(cachedProcessName)) {
                return cachedProcessName
            }
            // 1) application
            cachedProcessName = getCurrentProcessNameByApplication()
            if (!TextUtils.isEmpty(cachedProcessName)) {
                return cachedProcessName
            }

            // 2)reflect, activity thread
            cachedProcessName = getCurrentProcessNameByActivityThread()
            if (!TextUtils.isEmpty(cachedProcessName)) return cachedProcessName

            // 3)found by pid, activity manager
            cachedProcessName = getCurrentProcessNameByActivityManager(context)
            if (!TextUtils.isEmpty(cachedProcessName)) return cachedProcessName
            "unknown process"
        } catch (e: Throwable) {
            SdkUtil.getInnerLogger().i("AppInfoUtils, getCurrentProcessName error", e)
            "unknown process"
        }
    }

    /**
     * 실행 중인 프로세스 목록에서 현재 pid 의 프로세스 명을 찾는다. 찾지 못하면 null return
     */
    internal fun getCurrentProcessNameByActivityManager(context: Context?): String? {
        if (context == null) return null
        try {
            // Scans the running processes for the entry with this process's pid; with no match or
            // a null list the result is null.
            val pid = android.os.Process.myPid()
            val mActivityManager =
                context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val runningAppProcesses = mActivityManager.runningAppProcesses
            if (runningAppProcesses != null) {
                for (appProcess in runningAppProcesses) {
                    if (appProcess.pid == pid) {
                        return appProcess.processName
                    }
                }
            }
        } catch (e: Throwable) {
            SdkUtil.getInnerLogger().i("AppInfoUtils, getCurrentProcessNameByActivityManager error", e)
        }
        return null
    }

    /**
     * 리플렉션으로 숨겨진 ActivityThread#currentProcessName 을 호출한다.
     */
    internal fun getCurrentProcessNameByActivityThread(): String? {
        var processName: String? = null
        try {
            @SuppressLint("PrivateApi") val declaredMethod: Method =
                Class.forName("android.app.ActivityThread")
                    .getDeclaredMethod("currentProcessName", *arrayOfNulls(0))
            declaredMethod.isAccessible = true
            // The method is static, so it is invoked with a null receiver and no arguments; a
            // result that is not a String leaves processName null.
            val invoke: Any = declaredMethod.invoke(null, *arrayOfNulls(0))
            if (invoke is String) {
                processName = invoke
            }
        } catch (e: Throwable) {
            SdkUtil.getInnerLogger().i("AppInfoUtils, getCurrentProcessNameByActivityThread error", e)
        }
        return processName
    }

    /**
     *
     * @return 28 이상에서는 Application.getProcessName() 의 프로세스 명, 그 외에는 null.
     */
    internal fun getCurrentProcessNameByApplication(): String? {
        // Application.getProcessName exists only from API 28 (P), so older devices get null and
        // move on to the next source.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName()
        } else null
    }

    internal fun getDeviceId(context: Context): String {
        val android_id = readAndroidId(context)

        // An absent or empty Android ID yields an empty string rather than a hash.
        return if (TextUtils.isEmpty(android_id)) {
            ""
        } else {
            (StringUtils2.md5(android_id as String))
        }
    }


    /**
     * 앱의 메인 프로세스 명을 가져옴
     * 1) applicationInfo 의 processName 을 반환한다.
     * 2) 비어 있다면 meta의 'com.naver.nelo.sdk.android.MainProcessName' 값을 반환한다.
     */
    fun getMainProcessName(context: Context?): String? {
        if (context == null) {
            return ""
        }
        try {
            val mainProcessName = context.applicationContext.applicationInfo.processName
            return if (TextUtils.isEmpty(mainProcessName)) {
                getMainProcessNameFromMeta(context)
            } else mainProcessName
        } catch (e: Throwable) {
            SdkUtil.getInnerLogger().i("AppInfoUtils, getMainProcessName error", e)
        }
        // Reached only when reading the application info throws, in which case the meta-data
        // fallback is skipped.
        return ""
    }

    internal fun getMainProcessNameFromMeta(context: Context?): String? {
        if (context == null) {
            return ""
        }
        var mainProcessName = ""
        try {
            val packageInfo = context.applicationContext.packageManager
                .getApplicationInfo(context.getApplicationContext().packageName, PackageManager.GET_META_DATA)
            // Without meta-data, or without the MainProcessName key in it, the result is an empty
            // string.
            val bundle: Bundle = packageInfo.metaData ?: Bundle()
            mainProcessName = bundle.getString("com.naver.nelo.sdk.android.MainProcessName") ?: ""
        } catch (e: Throwable) {
            SdkUtil.getInnerLogger().i("AppInfoUtils, getMainProcessNameFromMeta error", e)
        }
        return mainProcessName
    }

    /**
     * 현재 프로세스가 메인 프로세스인지 검사
     */
    fun isMainProcess(context: Context?): Boolean {
        if (context == null) {
            return false
        }
        val mainProcessName: String? = getMainProcessName(context)
        // An empty main process name counts as main, so a missing name never excludes the current
        // process.
        if (TextUtils.isEmpty(mainProcessName)) {
            return true
        }
        val currentProcessName = getCurrentProcessName(context.applicationContext)
        // For example, main name com.example.app and current name com.example.app:remote give
        // false.
        return if (TextUtils.isEmpty(currentProcessName)) {
            return true
        } else mainProcessName == currentProcessName
    }
}
