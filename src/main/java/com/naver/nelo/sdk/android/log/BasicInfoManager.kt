/*
 * Keeps one in-memory cache of device, app and session attributes that is copied into every log
 * built by this SDK. Each put helper computes its value only when its key is missing, so most
 * values stay fixed once computed. The exceptions are host, NetworkType and SessionID, which the
 * update methods overwrite. init() or the first fillInBasicInfo call runs collectAll to fill the
 * cache, and getAttribute fills and reads a single known key. The Context is read from AppLogger
 * when the object is first touched, and every helper that uses it depends on that read having
 * worked.
 */
package com.naver.nelo.sdk.android.log

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.text.TextUtils
import com.naver.nelo.sdk.android.AppLogger
import com.naver.nelo.sdk.android.buffer.StorageAdapter
import com.naver.nelo.sdk.android.utils.AppInfoUtils
import com.naver.nelo.sdk.android.utils.DeviceUtils
import com.naver.nelo.sdk.android.utils.NetworkUtil
import com.naver.nelo.sdk.android.utils.SdkUtil
import com.naver.nelo.sdk.android.utils.StringUtils2.defaultIsNull
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * The lint check flags a Context kept in a static field, and this singleton holds mContext for as
 * long as the process lives.
 */
@SuppressLint("StaticFieldLeak")
internal object BasicInfoManager {
    /**
     * Key names are the attribute names sent with logs. A concurrent map lets fillInBasicInfo copy
     * entries while the update methods replace them.
     */
    private val cache: ConcurrentHashMap<String, Any> = ConcurrentHashMap(16)

    /**
     * If AppLogger.context throws, this stays unset and any helper that reads it throws;
     * fillInBasicInfo and init catch that and log it.
     */
    private lateinit var mContext : Context

    /**
     * Runs once, on the first access to the object.
     */
    init {
        try {
            mContext = AppLogger.context
        } catch (e: Throwable) {
            SdkUtil.innerLogger.e("BasicInfoManager, init error", e)
        }
    }

    /**
     * An exception in any step stops the steps after it, so their keys stay missing until a later
     * call runs collectAll again.
     */
    private fun collectAll() {
        putNetworkType()
        putHost()
        putNeloInstallId()
        putRooted()
        putCarrier()
        putCountryCode()
        ensureSessionId()
        putPlatform()
        putDeviceModel()
        putNeloSdk()
        putLocale()
        putLogSource()
        putLogType()
        putProcessName()
        putDeviceId()
        putProcessId()
    }
    private fun putCarrier() {
        if (cache.containsKey("Carrier")) return
        cache["Carrier"] = DeviceUtils.getCarrier(mContext)
    }

    private fun putCountryCode() {
        if (cache.containsKey("CountryCode")) return
        cache["CountryCode"] = DeviceUtils.getCountry(mContext)
    }

    /**
     * When AppInfoUtils returns an empty id, the install id is used instead, so an empty device id
     * leaves DeviceID equal to NeloInstallID.
     */
    private fun putDeviceId() {
        if (cache.containsKey("DeviceID")) return
        var deviceId = AppInfoUtils.getDeviceId(mContext)
        if(TextUtils.isEmpty(deviceId)) {
            // Called here as well so the fallback has a value even when putDeviceId runs before
            // collectAll has reached the install id.
            putNeloInstallId()
            deviceId = cache["NeloInstallID"].toString()
        }
        cache["DeviceID"] = deviceId
    }

    private fun putDeviceModel() {
        if (cache.containsKey("DeviceModel")) return
        cache["DeviceModel"] = Build.MODEL
    }

    private fun putNeloInstallId() {
        if (cache.containsKey("NeloInstallID")) return
        // Loaded from StorageAdapter rather than generated here.
        cache["NeloInstallID"] = StorageAdapter.loadInstallId()
    }

    private fun putLocale() {
        if (cache.containsKey("Locale")) return
        cache["Locale"] = DeviceUtils.getLocale()
    }

    private fun putLogSource() {
        if (cache.containsKey("logSource")) return
        cache["logSource"] = "nelo2-android"
    }

    private fun putLogType() {
        if (cache.containsKey("logType")) return
        cache["logType"] = "nelo2-log"
    }

    /**
     * The unlocked check returns quickly once the id exists; the check inside the lock stops two
     * threads that both missed it from writing different UUIDs.
     */
    private fun putProcessId() {
        if (cache.containsKey("NeloProcessID")) return

        val pidStrKey = "NeloProcessID"
        // String literals are interned, so every caller locks the same monitor.
        synchronized(pidStrKey) {
            if (!cache.containsKey(pidStrKey)) {
                // A fresh random UUID is created whenever the cache is empty, and the cache lives
                // only in memory, so each new process gets a new id.
                cache[pidStrKey] = defaultIsNull(UUID.randomUUID(), "-")
            }
        }
    }

    private fun putNeloSdk() {
        if (cache.containsKey("NeloSDK")) return
        cache["NeloSDK"] = "android-sdk_1.9.1"
    }

    private fun putHost() {
        if (cache.containsKey("host")) return
        // Shares code with the later refresh path, but only runs when no host is cached yet.
        updateNetworkHost()
    }

    private fun putNetworkType() {
        if (cache.containsKey("NetworkType")) return
        updateNetworkType()
    }

    private fun putPlatform() {
        if (cache.containsKey("Platform")) return
        val version: String = Build.VERSION.RELEASE // Android Version
        // For example, a RELEASE of "14" gives "Android 14".
        cache["Platform"] =
            "Android $version"
    }

    private fun putProcessName() {
        if (cache.containsKey("processName")) return
        cache["processName"] = AppInfoUtils.getCurrentProcessName(mContext)!!
    }

    private fun putRooted() {
        if (cache.containsKey("Rooted")) return
        // Stored as one of two strings rather than a Boolean.
        cache["Rooted"] = if (DeviceUtils.isRooted()) "Rooted" else "Not Rooted"
    }

    internal fun ensureSessionId() { // 없을 때만 만든다. 변경은 updateSessionId()에서 처리한다
        // Uses the same double check as putProcessId, unlike updateSessionId, which always
        // replaces the value.
        if (cache.containsKey("SessionID")) return

        val sessionStrKey = "SessionID"
        synchronized(sessionStrKey) {
            if (!cache.containsKey(sessionStrKey)) {
                cache[sessionStrKey] = defaultIsNull(UUID.randomUUID(), "-")
            }
        }
    }

    /**
     * collectAll runs on every call, but each helper returns at once after its first success, so
     * later calls mostly just copy the cache.
     */
    fun fillInBasicInfo(attrs: ConcurrentHashMap<String, Any>) {
        try {
            collectAll()
            // Entries replace any keys already in attrs; if collectAll throws, nothing is copied.
            attrs.putAll(cache)
        } catch (e: Throwable) {
            SdkUtil.innerLogger.w("BasicInfoManager, fillInBasicInfo error", e)
        }
    }

    /**
     * 값을 추출하려고 할때, 해당 값이 캐시에 없다면 바로 구해서 반환한다.
     * 단 이런 경우를 방어하기 위해, keys에 나열된 항목이 아니면 null을 반환한다.
     */
    internal fun getAttribute(key: String): String? {
        // Each known key first fills its cache entry and then returns it as text; any other key
        // falls through to the warning and null.
        when (key) {
            "Carrier" -> {
                putCarrier()
                return cache[key].toString()
            }
            "Locale" -> {
                putLocale()
                return cache[key].toString()
            }
            "Rooted" -> {
                putRooted()
                return cache[key].toString()
            }
            "SessionID" -> {
                ensureSessionId()
                return cache[key].toString()
            }
            "NeloProcessID" -> {
                putProcessId()
                return cache[key].toString()
            }
            "NeloSDK" -> {
                putNeloSdk()
                return cache[key].toString()
            }
            "NeloInstallID" -> {
                putNeloInstallId()
                return cache[key].toString()
            }
            "NetworkType" -> {
                putNetworkType()
                return cache[key].toString()
            }
            "host" -> {
                putHost()
                return cache[key].toString()
            }
            "DeviceModel" -> {
                putDeviceModel()
                return cache[key].toString()
            }
            "CountryCode" -> {
                putCountryCode()
                return cache[key].toString()
            }
            "processName" -> {
                putProcessName()
                return cache[key].toString()
            }
            "logType" -> {
                putLogType()
                return cache[key].toString()
            }
            "DeviceID" -> {
                putDeviceId()
                return cache[key].toString()
            }
            "Platform" -> {
                putPlatform()
                return cache[key].toString()
            }
            "logSource" -> {
                putLogSource()
                return cache[key].toString()
            }
            else -> {
                // nothing to do
            }
        }
        SdkUtil.innerLogger.w(
            "getAttribute, key = [$key] not found"
        )
        return null
    }

    /**
     * 한번에 초기화만 하고, 각 업데이트에 대한 메소드를 따로 뺀다.
     * BasicInfoManager.init()으로 초기화를 수행하게 한다.
     */
    fun init() {
        // Errors are logged rather than thrown, so a failed step leaves its keys to be filled on
        // the next collectAll.
        try {
            collectAll()
        } catch (e: Throwable) {
            SdkUtil.innerLogger.e("BasicInfoManager, init() error", e)
        }
    }

    /**
     * Unlike putHost, this always overwrites the entry, so each call replaces the cached address
     * with the current one.
     */
    internal fun updateNetworkHost() {
        val networkIP = NetworkUtil.getCurrentNetworkIPAddress(mContext)
        cache["host"] = networkIP

        SdkUtil.innerLogger.i(
            "updateNetworkHost, Thread = ${Thread.currentThread()}"
        )
    }

    internal fun updateNetworkType() {
        // Overwrites the cached value every time, the same way updateNetworkHost does.
        cache["NetworkType"] = NetworkUtil.getCurrentNetwork(mContext)

        SdkUtil.innerLogger.i(
            "updateNetworkType, Thread = ${Thread.currentThread()}, NETWORK_TYPE = ${cache["NetworkType"]}"
        )
    }

    internal fun updateSessionId() {
        // Logs built after this get the new SessionID, and their @ulogId hashes change with it,
        // because LogGenerator hashes SessionID.
        cache["SessionID"] = defaultIsNull(UUID.randomUUID(), "-")
    }
}
