/*
 * Builds Log2 records. generateLog adds crash extras to the caller's local attributes, sets level,
 * message, logcat and exception fields, and works out which keys to drop. buildLog then lays these
 * over BasicInfoManager's cached attributes, removes the dropped keys and stamps logTime and
 * @ulogId. Later layers win: basic info, then attributesToAdd, then local attributes and crash
 * extras, then the level, message and exception fields.
 */
package com.naver.nelo.sdk.android.log

import android.text.TextUtils
import com.naver.nelo.sdk.android.AppLogger
import com.naver.nelo.sdk.android.LogLevel
import com.naver.nelo.sdk.android.utils.DeviceInfoUtils
import com.naver.nelo.sdk.android.utils.LogcatReader
import com.naver.nelo.sdk.android.utils.StringUtils2.md5
import sdk.config.CrashDialogConfig
import java.io.PrintWriter
import java.io.StringWriter
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

internal object LogGenerator {
    internal var atomicId : AtomicLong = AtomicLong(0)

    private fun causeMessage(e: Throwable): String? {
        // Uses the cause's text when there is one, else the exception's own message; null means
        // buildAttributes leaves Cause out.
        return if (e.cause != null) e.cause.toString() else e.message
    }

    private fun stackTraceToString(e: Throwable): String {
        val writer = StringWriter()
        e.printStackTrace(PrintWriter(writer))
        return writer.toString()
    }

    private fun buildLog(reportServer: String, logType: LogType,
                         attributes: Map<String, Any>,
                         attributesToRemove: Set<String>,
                         time: Long): Log2 {
        // 기본정보 + log의 정보들을 모은다
        val newAttributes = ConcurrentHashMap<String, Any>()
        BasicInfoManager.fillInBasicInfo(newAttributes)
        newAttributes.putAll(attributes)
        // attributesToRemove에 있는 키값만 찾아서 지우기
        for (key in attributesToRemove) {
            // Removal runs after the basic info and caller attributes are merged, so it can drop
            // cached keys such as Carrier as well.
            newAttributes.remove(key)
        }
        // 이제 필수항목인 logTime, @ulogId를 채운다
        newAttributes["logTime"] = time
        // With install id "A", session "B" and counter value 7, the hashed text is "AB7".
        newAttributes["@ulogId"] = md5("" + newAttributes["NeloInstallID"] + newAttributes["SessionID"] + atomicId.incrementAndGet().toString())

        return Log2(reportServer, logType, time, newAttributes)
    }

    internal fun generateEmptyLog() : Log2 {
        // Has no basic info, logTime or @ulogId, and does not advance atomicId.
        return Log2("", LogType.NORMAL, System.currentTimeMillis(), ConcurrentHashMap<String, Any>())
    }

    fun generateLog(reportServer: String, logType: LogType,
                    attributesToAdd: Map<String, Any>,
                    attributesToRemove: Set<String>,
                    logTime: Long?, // msec
                    localAttributes: Map<String, Any>,
                    level: LogLevel,
                    message: String,
                    e: Throwable?,
                    logcat : Boolean = false): Log2{
        // A null logTime means the log is stamped with the current time.
        val time : Long = logTime ?: System.currentTimeMillis()
        val finalAttr = crashAttributes(level, logType, e, localAttributes)
        return buildLog(reportServer, logType,
                buildAttributes(
                    attributesToAdd,
                    finalAttr,
                    level,
                    message, e,
                    logcat),
                computeAttributesToRemove(
                    attributesToRemove,
                    finalAttr,
                    e),
                time)
    }

    private fun buildAttributes(attributes: Map<String, Any>,
                                overrideAttributes: Map<String, Any>,
                                logLevel: LogLevel,
                                msg: String,
                                e: Throwable?,
                                logcat : Boolean = false): Map<String, Any> {
        // Copies attributesToAdd so the caller's map is not modified.
        val map = HashMap(attributes)
        map.putAll(overrideAttributes)

        map["logLevel"] = logLevel.name
        // An empty message is sent as the body "Nelo Log".
        map["body"] = if (TextUtils.isEmpty(msg)) "Nelo Log" else msg

        if(logcat) {
            map["LogcatMain"] = LogcatReader.getLogcatMainForLog()
            map["LogcatEvents"] = LogcatReader.getLogcatEventsForLog()
        }

        e?.let {
            map["Exception"] = stackTraceToString(it)

            val cause = causeMessage(e)
            if (cause != null) {
                map["Cause"] = cause
            }

            // Guards against an empty stack trace, which would make index 0 fail.
            if(e.stackTrace.size != 0) {
                map["Location"] = e.stackTrace[0].toString()
            }
        }
        return map
    }

    private fun computeAttributesToRemove(attributesToRemove: Set<String>,
                                          attributes: Map<String, Any>,
                                          e: Throwable?): Set<String> {
        val set = Collections.synchronizedSet(HashSet<String>())
        for (k in attributesToRemove) {
            set.add(k)
        }
        // Keys from local attributes or crash extras cannot be removed: removing {"A","B"} while
        // local attributes hold "B" drops only "A".
        for (k in attributes.keys) {
            set.remove(k)
        }
        // logLevel, body and sendTime are never removed, and Exception is kept whenever an
        // exception was passed.
        set.remove("logLevel")
        set.remove("body")

        set.remove("sendTime")

        if (e != null) {
            set.remove("Exception")
        }
        return set
    }

    /**
     * FATAL 레벨이나 CRASH 타입이면 DmpData, logSource, LogcatMain을 추가해 준다
     */
    private fun crashAttributes(logLevel: LogLevel, logType: LogType, e: Throwable? = null, curAttributes: Map<String, Any> = emptyMap()): Map<String, Any>{
        // Crash extras are added when either the level is FATAL or the type is CRASH.
        if (logLevel === LogLevel.FATAL || logType == LogType.CRASH) {
            val result = HashMap<String, Any>()

            result["DmpData"] = DeviceInfoUtils.getDeviceInfoString(AppLogger.context, e)
            result["logSource"] = "CrashDump"

            if (CrashDialogConfig.enableCollectLogcatMainForCrash) {
                result["LogcatMain"] = LogcatReader.getLogcatMainForCrash()
            }
            // 이 값은 사용자가 설정한것이므로 overwrite되도록 이렇게 작성해야 한다
            result.putAll(curAttributes)

            return result
        } else {
            // Other logs keep the caller's local attributes unchanged.
            return curAttributes
        }
    }
}
