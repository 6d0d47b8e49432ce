/*
 * Wraps a LogHandler with the public logging API. Each level method turns the message into a
 * string and passes it, with per-call attributes, through handleLog, which filters the attributes
 * and forwards them to the handler. Persistent attributes, log level, crash, ANR and session logs
 * need the handler to be an AlroNiaHandler. With any other handler those calls write a warning or
 * error to the inner logger and do nothing else. Attribute keys and values are screened by length,
 * count, reserved-name and validity rules before they reach the handler, and most entry points
 * catch exceptions and report them to the inner logger instead of throwing.
 */
package com.naver.nelo.sdk.android.logger

import com.naver.nelo.sdk.android.AppLogger
import com.naver.nelo.sdk.android.LogLevel
import com.naver.nelo.sdk.android.SessionMode
import com.naver.nelo.sdk.android.buffer.StorageAdapter
import com.naver.nelo.sdk.android.log.Log2
import com.naver.nelo.sdk.android.logger.loghandler.LogHandler
import com.naver.nelo.sdk.android.logger.loghandler.AlroNiaHandler
import com.naver.nelo.sdk.android.utils.SdkUtil
import com.naver.nelo.sdk.android.utils.StringUtils2
import annotations.ReflectionEntryPoint

/**
 * Open so subclasses can override handleLog; the handler is fixed at construction and every call
 * below delegates to it.
 */
open class NeloLogger(
        internal val handler: LogHandler) {
    /**
     * Routes to handleCrashApi rather than handleLog, so no level is chosen here and nothing is
     * recorded unless the handler is an AlroNiaHandler. A null message becomes the text "null"
     * through toString.
     */
    @ReflectionEntryPoint
    @JvmOverloads
    fun crash(message: String?,
              throwable: Throwable? = null,
              attributes: Map<String, Any> = mapOf()) {
        // A crash report always carries a Throwable; use a placeholder when the caller gave none
        val crashThrowable = throwable
                ?: RuntimeException("No Throwable param passed for crash() API, so this is just a pre-defined Exception ")
        handleCrashApi(message.toString(), crashThrowable, attributes)
    }

    @ReflectionEntryPoint
    @JvmOverloads
    fun d(message: String?,
          throwable: Throwable? = null,
          attributes: Map<String, Any> = mapOf()) {
        handleLog(LogLevel.DEBUG, message.toString(), throwable, attributes)
    }

    @ReflectionEntryPoint
    @JvmOverloads
    fun e(message: String?,
          throwable: Throwable? = null,
          attributes: Map<String, Any> = mapOf()) {
        handleLog(LogLevel.ERROR, message.toString(), throwable, attributes)
    }

    @ReflectionEntryPoint
    @JvmOverloads
    fun i(message: String?,
          throwable: Throwable? = null,
          attributes: Map<String, Any> = mapOf()) {
        handleLog(LogLevel.INFO, message.toString(), throwable, attributes)
    }

    /**
     * Logs at INFO with no throwable and sets forceSend, the only public method here that does;
     * what forceSend changes is decided by the handler.
     */
    @ReflectionEntryPoint
    @JvmOverloads
    fun sendLogcat(message: String?, attributes: Map<String, Any> = mapOf()) {
        handleLog(LogLevel.INFO, message.toString(), null, attributes, forceSend = true)
    }

    @ReflectionEntryPoint
    @JvmOverloads
    fun v(message: String?,
          throwable: Throwable? = null,
          attributes: Map<String, Any> = mapOf()) {
        handleLog(LogLevel.VERBOSE, message.toString(), throwable, attributes)
    }

    @ReflectionEntryPoint
    @JvmOverloads
    fun w(message: String?,
          throwable: Throwable? = null,
          attributes: Map<String, Any> = mapOf()) {
        handleLog(LogLevel.WARN, message.toString(), throwable, attributes)
    }

    /**
     * Uses LogLevel.ASSERT and is otherwise identical to the other level methods.
     */
    @ReflectionEntryPoint
    @JvmOverloads
    fun wtf(message: String?,
            throwable: Throwable? = null,
            attributes: Map<String, Any> = mapOf()) {
        val logLevel = LogLevel.ASSERT
        handleLog(logLevel, message.toString(), throwable, attributes)
    }

    /**
     * Builds a fresh map from the per-call attributes, so the caller's map is not modified. Keys
     * are checked in the map's iteration order. A key that is too long, reserved or invalid is
     * skipped and logged, and only accepted keys count toward the cap of 20.
     */
    private fun filterLocalMap(
            local: Map<String, Any>): Map<String, Any> {
        val filteredLocalAttrs: MutableMap<String, Any> = HashMap()
        for (key in local.keys) {
            if (key == null) {
                SdkUtil.getInnerLogger().e("filterLocalMap, key null will be ignored")
                continue
            }
            // Once 20 keys are accepted the loop stops entirely. With 25 valid keys, the last five
            // in iteration order are all dropped, and one error is logged for the first of them.
            if (filteredLocalAttrs.size >= 20 && !filteredLocalAttrs.containsKey(
                            key)) {
                SdkUtil.getInnerLogger().e(
                        "localAttributes can't contain more than 20 attrs, key [" + key + "] ignored")
                break
            }
            if (key.length > 64) {
                SdkUtil.getInnerLogger().e(
                        "The key [" + SdkUtil.shrinkAttrKey(
                                key) + "] name is too long, maximum supported length 64")
                continue
            }
            if (StringUtils2.isAddingReservedKey(key)) {
                SdkUtil.getInnerLogger().e("The key [$key] can not be override!")
                continue
            }
            if (!StringUtils2.isValidCustomKey(key)) {
                SdkUtil.getInnerLogger().e("[handleLog] The key [$key] is invalid!")
                continue
            }
            // Values are measured by their toString length. A 40000-character value keeps its
            // first 30720 characters, and the error records the original length.
            if (local[key] != null && local[key].toString().length > 30720) {
                val valueTooLong =
                        local[key].toString().substring(0, 30720)
                filteredLocalAttrs[key] = valueTooLong
                SdkUtil.getInnerLogger().e(
                        "[handleLog] The attr value is too long" + ", maximum supported length 30720" + " attr: " + key + ", value Length: " + local[key]
                                .toString().length)
            } else {
                // A null value is stored as the string "null", so the map handed to the handler
                // holds no null values.
                var value: Any = local[key] ?: "null"
                filteredLocalAttrs[key] = value
            }
        }
        return filteredLocalAttrs
    }

    /**
     * Stores the user id as the "UserId" attribute with reserved checks off. It therefore bypasses
     * both the 40-attribute cap and the reserved-key rule but must still pass the key validity
     * check. A null userId is passed on as a null value.
     */
    fun setUserId(userId: String?) {
        try {
            SdkUtil.getInnerLogger().i("Logger.setUserId userId = $userId")
            addAttributeChecked("UserId", userId, false)
        } catch (e: Exception) {
            SdkUtil.getInnerLogger().e("Logger setUserId error", e)
        }
    }

    /**
     * Public path for custom attributes; it always applies the reserved-key and count checks.
     */
    fun addAttribute(key: String?, value: String?) {
        addAttributeChecked(key, value, true)
    }

    /**
     * Checks run in this order: null key, length over 64, handler type, count cap, reserved key,
     * validity. The first failure logs and returns, so the inner log is the only record of why a
     * key was dropped.
     */
    private fun addAttributeChecked(key: String?, value: String?, needCheckReserved: Boolean = true) {
        try {
            SdkUtil.getInnerLogger()
                    .i("Logger.addAttribute, {$key, $value}, needCheckReserved = $needCheckReserved")
            if (key == null) {
                SdkUtil.getInnerLogger().e("addAttribute, key null will be ignored")
                return
            }
            if (key.length > 64) {
                SdkUtil.getInnerLogger().e(
                        "The key [" + SdkUtil.shrinkAttrKey(
                                key) + "] name is too long, maximum supported length 64")
                return
            }
            if (handler !is AlroNiaHandler) {
                SdkUtil.getInnerLogger().e("addAttribute, The Logger has no AlroNiaHandler")
                return
            }
            // The cap counts custom attributes already held by the handler. Replacing an existing
            // key is still allowed at 40, but a 41st new key is refused.
            if (needCheckReserved && handler.getCustomAttrSize() >= 40 && !handler.containsCustomAttr(
                            key)) {
                SdkUtil.getInnerLogger().e(
                        "Logger can't contain more than 40 custom attrs, " + key + " ignored")
                return
            }
            if (needCheckReserved && StringUtils2.isAddingReservedKey(key)) {
                SdkUtil.getInnerLogger().e("The key [$key] can not be override in logger!")
                return
            }
            if (!StringUtils2.isValidCustomKey(key)) {
                SdkUtil.getInnerLogger().e("Logger key [$key] is invalid!")
                return
            }
            neloAddAttribute(key, value, needCheckReserved)
        } catch (e: Exception) {
            SdkUtil.getInnerLogger().w("addAttribute error", e)
        }
    }

    /**
     * Truncates over-long values to 30720 characters before storing, as filterLocalMap does, while
     * a null value is forwarded as is. needCheckReserved is passed to the handler unchanged.
     */
    private fun neloAddAttribute(key: String, value: String?, needCheckReserved: Boolean) {
        // Only called after addAttributeChecked has verified the handler type
        val alroNiaHandler = handler as AlroNiaHandler
        if (value != null && value.length > 30720) {
            val valueTooLong = value.substring(0, 30720)
            alroNiaHandler.addAttribute(key, valueTooLong, needCheckReserved)
            SdkUtil.getInnerLogger().e(
                    "The attr value is too long, maximum supported length 30720" + " attr: " + key + ", value length: " + value.length)
        } else {
            alroNiaHandler.addAttribute(key, value, needCheckReserved)
        }
    }

    /**
     * Works with any LogHandler, unlike addAttribute, and refuses keys flagged by
     * isRemovingReservedKey. It catches Throwable rather than Exception, so errors thrown by the
     * handler are logged too.
     */
    fun removeAttribute(key: String?) {
        SdkUtil.getInnerLogger().i("Logger.removeAttribute, key = $key")
        try {
            if (key == null) {
                SdkUtil.getInnerLogger().e("removeAttribute, the key is null")
                return
            }
            if (StringUtils2.isRemovingReservedKey(key)) {
                SdkUtil.getInnerLogger().e("The key [$key] can not be removed in logger!")
                return
            }
            handler.removeAttribute(key)
        } catch (t: Throwable) {
            SdkUtil.getInnerLogger().w("removeAttribute error", t)
        }
    }

    /**
     * Returns null for a null key or when the handler throws; otherwise it returns whatever the
     * handler holds for the key.
     */
    fun getAttribute(key: String?): String? {
        return try {
            if (key == null) {
                SdkUtil.getInnerLogger().e("getAttribute, the key is null")
                return null
            }
            handler.getAttribute(key)
        } catch (e: Exception) {
            SdkUtil.getInnerLogger().w("getAttribute error", e)
            null
        }
    }

    /**
     * Only an AlroNiaHandler can take a level, and a null level is forwarded as is.
     */
    fun setLogLevel(logLevel: LogLevel?) {
        try {
            SdkUtil.getInnerLogger().i("Logger.setLogLevel logLevel = $logLevel")
            if (handler !is AlroNiaHandler) {
                SdkUtil.getInnerLogger().w("setLogLevel, The Logger has no AlroNiaHandler")
                return
            }
            handler.setLogLevel(logLevel)
        } catch (e: Exception) {
            SdkUtil.getInnerLogger().e("Logger setLogLevel error", e)
        }
    }


    /**
     * Single path for all level methods and sendLogcat, and the override point for subclasses. The
     * default time is read when the call is made, so each log gets the current clock unless a
     * caller passes one. Attributes are filtered before the handler sees them, and any exception
     * is logged rather than thrown.
     */
    protected open fun handleLog(level: LogLevel,
                                 message: String,
                                 throwable: Throwable?,
                                 localAttributes: Map<String, Any>,
                                 time: Long? = System.currentTimeMillis(),
                                 forceSend: Boolean = false) {
        try {
            if (localAttributes.isNotEmpty()) {
                SdkUtil.getInnerLogger().i("handleLog, localAttributes = $localAttributes")
            }
            // Filtering runs even for an empty map, which yields an empty new map.
            val filteredLocal = filterLocalMap(localAttributes)

            handler.handleLog(level, message, throwable, filteredLocal, time, forceSend)

        } catch (e: Exception) {
            SdkUtil.getInnerLogger().w("handle log error", e)
        }
    }


    /**
     * Only a AlroNiaHandler can record crashes. For any other handler this returns without logging
     * the crash.
     */
    internal fun handleCrashApi(message: String,
                                throwable: Throwable? = null,
                                localAttributes: Map<String, Any>) {
        try {
            if (handler !is AlroNiaHandler) {
                SdkUtil.getInnerLogger().w("handleCrashApi, The Logger has no AlroNiaHandler")
                return
            }
            if (localAttributes.isNotEmpty()) {
                SdkUtil.getInnerLogger().i("handleCrashApi, localAttributes = $localAttributes")
            }
            val localAttributesFiltered: Map<String, Any> = filterLocalMap(localAttributes)
            handler.handleCrashApi(message, throwable, localAttributesFiltered)
        } catch (e: Exception) {
            SdkUtil.getInnerLogger().w("handleCrashApi error", e)
        }
    }

    /**
     * Unlike handleCrashApi, it takes no attributes and forwards message and throwable straight to
     * the handler.
     */
    internal fun handleSilentCrash(message: String,
                                   throwable: Throwable? = null) {
        try {
            if (handler !is AlroNiaHandler) {
                SdkUtil.getInnerLogger().w("handleCrash, The Logger has no AlroNiaHandler")
                return
            }

            handler.handleSilentCrash(message, throwable)
        } catch (e: Exception) {
            SdkUtil.getInnerLogger().w("handleCrash error", e)
        }
    }

    /**
     * Returns null when the handler is not an AlroNiaHandler or when it throws, so callers must
     * handle a missing Log2.
     */
    internal fun generateCrashLog(message: String, throwable: Throwable? = null): Log2? {
        return try {
            if (handler !is AlroNiaHandler) {
                SdkUtil.getInnerLogger().w("handleGenerateCrashLog, The Logger has no AlroNiaHandler")
                return null
            }

            handler.generateCrashLog(message, throwable)
        } catch (e: Exception) {
            SdkUtil.getInnerLogger().w("handleGenerateCrashLog error", e)
            null
        }
    }

    /**
     * Builds the same ERROR-level payload as handleAnr, tagged with logType nelo-anr-log and a
     * fixed message. It returns the handler's Log2 instead of passing the payload to handleAnr.
     */
    internal fun generateAnrLog(throwable: Throwable? = null,
                                time: Long? = System.currentTimeMillis()): Log2? {
        return try {
            if (handler !is AlroNiaHandler) {
                SdkUtil.getInnerLogger().w("handleGenerateAnrLog, The Logger has no AlroNiaHandler")
                return null
            }
            val extra = HashMap<String, Any>()
            extra["logType"] = "nelo-anr-log"
            handler.generateAnrLog(LogLevel.ERROR, "ANR detected by NELO", throwable, extra, time)
        } catch (e: Exception) {
            SdkUtil.getInnerLogger().w("handleGenerateAnrLog error", e)
            null
        }
    }

    /**
     * Counterpart of generateAnrLog: it hands the payload to the handler's handleAnr and returns
     * nothing.
     */
    internal fun handleAnr(throwable: Throwable? = null, time: Long? = System.currentTimeMillis()) {
        try {
            if (handler !is AlroNiaHandler) {
                SdkUtil.getInnerLogger().w("handleAnr, The Logger has no AlroNiaHandler")
                return
            }
            val extra = HashMap<String, Any>()
            extra["logType"] = "nelo-anr-log"
            handler.handleAnr(LogLevel.ERROR, "ANR detected by NELO", throwable, extra, time)
        } catch (e: Exception) {
            SdkUtil.getInnerLogger().w("handleAnr error", e)
        }
    }

    /**
     * Session events are logged at DEBUG with logType NeloInit and the event name. SessionSaved is
     * set to true only in SEND_WITH_SAVE mode and left out otherwise.
     */
    internal fun handleSessionLog(neloEvent: String,
                                  message: String,
                                  sessionMode: SessionMode,
                                  time: Long? = System.currentTimeMillis()) {

        try {
            if (handler !is AlroNiaHandler) {
                SdkUtil.getInnerLogger().w("handleSessionLog, The Logger has no AlroNiaHandler")
                return
            }
            val extra = HashMap<String, Any>()
            extra["logType"] = "NeloInit"
            extra["NeloEvent"] = neloEvent
            if (sessionMode == SessionMode.SEND_WITH_SAVE) {
                extra["SessionSaved"] = "true"
            }
            handler.handleSessionLog(LogLevel.DEBUG, message, extra, time)
        } catch (e: Exception) {
            SdkUtil.getInnerLogger().w("handleSessionLog error", e)
        }

    }

    /**
     * Has no try block of its own. Exceptions from the attribute and version lookups reach the
     * caller, while handleSessionLog catches its own. Nothing is logged when the handler is not an
     * AlroNiaHandler or its session mode is NONE. Otherwise it picks one event and message and
     * sends them through handleSessionLog with the handler's session mode.
     */
    internal fun startSession(isLaunch: Boolean, time: Long?) {
        if (handler !is AlroNiaHandler) {
            SdkUtil.getInnerLogger().e("Logger startSession, NoOpLogHandler startSession canceled")
            return
        }
        if (handler.sessionMode == SessionMode.NONE) {
            SdkUtil.getInnerLogger().i("Logger startSession, sessionMode == SessionMode.NONE")
            return
        }
        val event: String
        val message: String
        // A launch compares stored versions, while a non-launch start is logged as returning to
        // the foreground.
        if (isLaunch) {
            // The token is passed to StorageAdapter with each version read and commit.
            val txtToken = getAttribute("txtToken")!!
            val currentVersion = getAttribute("projectVersion")!!
            // The stored version tells a fresh install, an update and a plain launch apart
            val committedVersion = StorageAdapter.getProjectVersion(txtToken)
            // Cases are tried in order. A first install commits the current version without
            // comparing. Otherwise a version that differs ignoring case, for example committed 1.2
            // and current 1.3, is reported as AppUpdated and then committed, so the next launch
            // with 1.3 falls to the plain SessionCreated case.
            when {
                AppLogger.isFirstInstalled -> {
                    StorageAdapter.commitProjectVersion(currentVersion, txtToken)
                    event = "AppInstalled"
                    message = "SessionCreated > App Installed"
                }
                !(currentVersion.equals(committedVersion,
                        true)) -> {
                    event = "AppUpdated"
                    message = "SessionCreated > App Updated" +
                            " : $committedVersion -> $currentVersion"
                    StorageAdapter.commitProjectVersion(currentVersion, txtToken)
                }
                else -> {
                    event = "SessionCreated"
                    message = "SessionCreated"
                }
            }
        } else {
            event = "SessionCreated"
            message = "SessionCreated > Turning foreground"
        }
        handleSessionLog(event, message, handler.sessionMode, time)

    }

    /**
     * Runs the inherited build step and then returns the inherited logger property, typed as
     * NeloLogger.
     */
    class Builder(txtToken: String?,
                  projectVersion: String?,
                  projectUrl: String?) : BaseBuilder<Builder>(txtToken, projectVersion, projectUrl) {
        override fun build(): NeloLogger {
            super.build()
            return logger
        }

    }
}
