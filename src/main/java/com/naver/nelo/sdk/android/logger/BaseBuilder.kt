/*
 * Collects logger settings and attributes through chained calls, then build turns them into a
 * NeloLogger. Attribute calls check keys and values and sort them into a custom map, a pre-defined
 * map and a set of removed keys. addAttribute writes to the custom map, while setTag, setUserId
 * and setVersionCode write to the pre-defined one. build checks the project version, report server
 * and token, initializes AppLogger when it is not initialized yet, and hands the maps, level and
 * session mode to an AlroNiaHandler. A failed check or a thrown error yields a logger backed by
 * NoOpLogHandler, and after a successful build logInitEvent may queue a session start.
 */
package com.naver.nelo.sdk.android.logger

import android.content.Context
import com.naver.nelo.sdk.android.AppLogger
import com.naver.nelo.sdk.android.LogLevel
import com.naver.nelo.sdk.android.SessionMode
import com.naver.nelo.sdk.android.buffer.TrackEventQueue
import com.naver.nelo.sdk.android.logger.loghandler.LogHandler
import com.naver.nelo.sdk.android.logger.loghandler.LogcatLogHandler
import com.naver.nelo.sdk.android.logger.loghandler.AlroNiaHandler
import com.naver.nelo.sdk.android.logger.loghandler.NoOpLogHandler
import com.naver.nelo.sdk.android.utils.AppInfoUtils
import com.naver.nelo.sdk.android.utils.SdkUtil
import com.naver.nelo.sdk.android.utils.StringUtils2
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import sdk.config.LoggerConfig

/**
 * T is the concrete subclass type, so each setter returns `this as T` and chained calls keep the
 * subclass type; that unchecked cast is why the warning is suppressed.
 */
@Suppress("UNCHECKED_CAST")
open class BaseBuilder<T : BaseBuilder<T>> internal constructor(
    private val reportServer: String?,
    protected val txtToken: String?,
    protected val projectVersion: String?
) {
    /**
     * Read by build only when AppLogger is not initialized yet, and then its applicationContext is
     * used for init; set through enableMultiProcess.
     */
    protected open var context : Context? = null

    private var tag: String? = null
    private var logcatEnabled = false
    private var logLevel = LogLevel.VERBOSE
    private var sessionMode = SessionMode.NONE

    /**
     * Holds attributes from setTag, setUserId and setVersionCode, plus the txtToken and
     * projectVersion entries that build writes; these keys bypass the custom-attribute limits.
     */
    private val preDefinedAttributes: ConcurrentHashMap<String, Any> = ConcurrentHashMap()

    /**
     * Attributes from addAttribute, capped at 40 distinct keys.
     */
    private val customAttributes: ConcurrentHashMap<String, Any> = ConcurrentHashMap()

    /**
     * Keys removed by removeAttribute, passed to the log handler along with both maps; a key
     * leaves this set again when it is re-added.
     */
    private val removedAttributes = Collections.synchronizedSet(HashSet<String>())

    /**
     * Starts as a no-op logger; build replaces it, and logInitEvent reads it to decide whether a
     * session can start.
     */
    protected var logger: NeloLogger = NeloLogger(NoOpLogHandler())

    /**
     * Runs the checks in order and stops at the first failure, logging an error and returning the
     * builder unchanged. needCheckReserved true means a custom attribute and adds the 40-key cap,
     * the reserved-key check and the clash check against pre-defined keys; false stores into the
     * pre-defined map with only the null, length and key-format checks.
     */
    private fun addAttributeInternal(key: String?, value: String?, needCheckReserved: Boolean = true): T {
        try {
            SdkUtil.innerLogger.i("BaseBuilder.addAttribute, {$key, $value}, needCheckReserved = $needCheckReserved")
            if (key == null) {
                SdkUtil.innerLogger.e("addAttribute, The key is null, ignored")
                return this as T
            }

            // A 65-character key is rejected; 64 is the longest accepted.
            if (key.length > 64) {
                SdkUtil.innerLogger.e(
                    "The key [${SdkUtil.shrinkAttrKey(key)}] "
                        + "name is too long, maximum supported length 64"
                )
                return this as T
            }

            if (!StringUtils2.isValidCustomKey(key)) {
                SdkUtil.innerLogger.e("The key [$key] is invalid!")
                return this as T
            }

            // With 40 keys stored, overwriting an existing key still works, but a 41st new key is
            // dropped.
            if (needCheckReserved && customAttributes.size >= 40) {
                if (!customAttributes.containsKey(key)) {
                    SdkUtil.innerLogger.e(
                        "can't contain more than 40 custom attrs," + " $key ignored"

                    )
                    return this as T
                }
            }

            if (needCheckReserved && StringUtils2.isAddingReservedKey(key)) {
                SdkUtil.innerLogger.e("The key [$key] can not be override!")
                return this as T
            }

            if (needCheckReserved && preDefinedAttributes.containsKey(key)) {
                SdkUtil.innerLogger.e("The key [$key] has been added as a pre-defined attribute!")
                return this as T
            }

            // Values over 30720 characters are cut, not rejected: a 40000-character value is
            // stored as its first 30720 characters.
            if (value != null && value.length > 30720) {
                val shrinkValue = value.substring(0, 30720)
                putAttribute(key, shrinkValue, needCheckReserved)
                SdkUtil.innerLogger.e(
                    "[addAttribute] The attr value is too long, maximum supported length 30720" + " attr: $key, value length: ${value.length}"
                )
            } else {
                putAttribute(key, value, needCheckReserved)
            }
        } catch (e: Exception) {
            // Exceptions are logged and the builder is still returned, so a bad attribute does not
            // break the call chain.
            SdkUtil.innerLogger.w("addAttribute error", e)
        }
        return this as T
    }

    private fun createTagHandler(): LogHandler {
        return LogcatLogHandler(tag)
    }

    /**
     * With logcat enabled the handler also gets a LogcatLogHandler built from the current tag;
     * both branches pass the same maps, removed-key set, log level and session mode as they stand
     * at build time.
     */
    private fun createLogHandler(logcatEnabled: Boolean): AlroNiaHandler {
        return if (logcatEnabled) {
            AlroNiaHandler(
                reportServer.toString(),
                logLevel,
                preDefinedAttributes,
                customAttributes,
                removedAttributes,
                sessionMode,
                createTagHandler()
            )
        } else {
            AlroNiaHandler(
                reportServer.toString(),
                logLevel,
                preDefinedAttributes,
                customAttributes,
                removedAttributes,
                sessionMode
            )
        }
    }

    /**
     * A null value is stored as the string "null" because ConcurrentHashMap does not accept null
     * values. Removing the key from removedAttributes means a key removed earlier counts as
     * present again.
     */
    private fun putAttribute(key: String, value: Any?, needCheckReserved: Boolean = true) {
        val v = value ?: "null"
        if (needCheckReserved) {
            customAttributes[key] = v
        } else {
            preDefinedAttributes[key] = v
        }
        removedAttributes.remove(key)
    }

    fun addAttribute(key: String?, value: String?): T {
        return addAttributeInternal(key, value, true)
    }

    /**
     * The three checks run before any init, so an invalid version, server or token returns a no-op
     * logger without touching AppLogger.
     */
    open fun build(): NeloLogger {
        try {
            SdkUtil.innerLogger.i("BaseBuilder.build")
            if (!StringUtils2.isValidVersion(projectVersion)) {
                SdkUtil.innerLogger.e("BaseBuilder, "
                    + "Logger build failed, projectVersion is invalid! projectVersion: $projectVersion")
                return NeloLogger(NoOpLogHandler())
            }
            if (StringUtils2.isEmpty(reportServer?.trim())) {
                SdkUtil.innerLogger.e("BaseBuilder, "
                    + "Logger build failed, reportServer is invalid! reportServer: $reportServer")
                return NeloLogger(NoOpLogHandler())
            }
            if (StringUtils2.isEmpty(txtToken?.trim())) {
                SdkUtil.innerLogger.e("BaseBuilder, "
                    + "Logger build failed, txtToken is invalid! txtToken: $txtToken")
                return NeloLogger(NoOpLogHandler())
            }
            // Once AppLogger is initialized, later builders skip this block and need no context.
            if (!AppLogger.isAlreadyInit.get()) {
                SdkUtil.innerLogger.i("BaseBuilder, not init yet")
                if (context == null) {
                    SdkUtil.innerLogger.e("BaseBuilder, Logger build failed, please call enableMultiProcess(context) if in a ContentProvider or not in main process")
                    return NeloLogger(NoOpLogHandler())
                }
                SdkUtil.innerLogger.i("BaseBuilder, start init...")
                val appContext = context!!.applicationContext!!
                AppLogger.internalInit(appContext)
            }
            // Written only after every check has passed, so a failed build leaves the pre-defined
            // map without them.
            preDefinedAttributes["txtToken"] = txtToken!!
            preDefinedAttributes["projectVersion"] = projectVersion!!
            // logger must be assigned before logInitEvent, which reads logger.handler.
            logger = NeloLogger(createLogHandler(logcatEnabled))
            logInitEvent()
            return logger
        } catch (e: Throwable) {
            SdkUtil.innerLogger.e("build logger error", e)
            return NeloLogger(NoOpLogHandler())
        }
    }

    fun enableLogcat(): T {
        try {
            logcatEnabled = true
        } catch (e: Exception) {
            SdkUtil.innerLogger.e("enableLogcat error", e)
        }
        return this as T
    }

    /**
     * Supplies the context used for init when the builder runs in a ContentProvider
     * or outside the main process.
     */
    fun enableMultiProcess(context: Context?):T {
        try {
            this.context = context
            SdkUtil.innerLogger.i("BaseBuilder.enableMultiProcess")
        } catch (e: Exception) {
            SdkUtil.innerLogger.e("enableMultiProcess error", e)
        }
        return this as T

    }

    /**
     * Starts a session only for an AlroNiaHandler logger, in the main process, with a session mode
     * other than NONE; otherwise it returns without queueing anything.
     */
    protected fun logInitEvent() {
        if (logger.handler !is AlroNiaHandler) {
            SdkUtil.innerLogger.e("BaseBuilder, NoOpLogHandler logInitEvent canceled")
            return
        }
        if (!AppInfoUtils.isMainProcess(AppLogger.context)) {
            SdkUtil.innerLogger.w("BaseBuilder, not support session log for multi-process")
            return
        }
        // No Log Event At Init.
        if (sessionMode == SessionMode.NONE) {
            SdkUtil.innerLogger.i("BaseBuilder, sessionMode == SessionMode.NONE")
            return
        }
        // Captured here so the session start time is the build time, not the moment the queued
        // task runs.
        val startTime = System.currentTimeMillis()
        TrackEventQueue.addTrackEventTask(Runnable {
            try {
                logger.startSession(true, startTime)
            } catch (e: Throwable) {
                SdkUtil.innerLogger.w("logInitEvent, in addTrackEventTask error", e)
            }
        })
        // Held through a WeakReference so this registration alone does not keep the logger
        // reachable.
        LoggerConfig.sessionProjectList.add(WeakReference(logger))
    }

    /**
     * Deletes the key from both maps and records it as removed; a key for which
     * isRemovingReservedKey returns true is left untouched.
     */
    fun removeAttribute(key: String?): T {
        try {
            SdkUtil.innerLogger.i("BaseBuilder.removeAttribute, key = $key")
            if (key == null) {
                SdkUtil.innerLogger.e("removeAttribute, key is null, ignored")
                return this as T
            }

            if (StringUtils2.isRemovingReservedKey(key)) {
                SdkUtil.innerLogger.e("The key [$key] can not be removed!")
                return this as T
            }

            customAttributes.remove(key)
            preDefinedAttributes.remove(key)
            removedAttributes.add(key)
        } catch (e: Exception) {
            SdkUtil.innerLogger.w("removeAttribute error", e)
        }
        return this as T
    }

    /**
     * A null level is ignored and the previous level, VERBOSE by default, stays.
     */
    fun setLogLevel(level: LogLevel?): T {
        if ( level != null ) {
            try {
                this.logLevel = level
                SdkUtil.innerLogger.i("BaseBuilder.setLogLevel logLevel = $level")
            } catch (e: Exception) {
                SdkUtil.innerLogger.e("setLogLevel error", e)
            }
        }
        return this as T
    }

    /**
     * A null mode keeps the current one, which defaults to NONE, so no session starts at build.
     */
    fun setSessionMode(mode: SessionMode?): T {
        try {
            SdkUtil.innerLogger.i("Builder.setSessionMode $mode")
            if (mode != null) {
                this.sessionMode = mode
            }
        } catch (e: Exception) {
            SdkUtil.innerLogger.e("setSessionMode error", e)
        }
        return this as T
    }

    /**
     * Keeps the tag for the logcat handler and also stores it as the pre-defined "Tag" attribute.
     */
    fun setTag(tag: String?): T {
        try {
            SdkUtil.innerLogger.i("BaseBuilder.setTag tag = $tag")
            this.tag = tag
            addAttributeInternal("Tag", tag, false)
        } catch (e: Throwable) {
            SdkUtil.innerLogger.e("setTag error", e)
        }
        return this as T
    }

    fun setUserId(userId: String?): T {
        try {
            SdkUtil.innerLogger.i("BaseBuilder.setUserId userId = $userId")
            addAttributeInternal("UserId", userId, false)
        } catch (e: Throwable) {
            SdkUtil.innerLogger.e("setUserId error", e)
        }
        return this as T
    }

    /**
     * Calls putAttribute directly, skipping key validation, and stores the Int as-is under
     * "VersionCode" in the pre-defined map.
     */
    fun setVersionCode(versionCode: Int): T {
        try {
            SdkUtil.innerLogger.i("BaseBuilder.setVersionCode versionCode = $versionCode")
            putAttribute(
                "VersionCode", versionCode, false
            )
        } catch (e: Throwable) {
            SdkUtil.innerLogger.e("setVersionCode error", e)
        }
        return this as T
    }
}
