/*
 * Wraps a handler so logs reach it only while isEnabled is set or when the level is ERROR or
 * above.
 */
package com.naver.nelo.sdk.android.logger

import com.naver.nelo.sdk.android.LogLevel
import com.naver.nelo.sdk.android.logger.loghandler.LogHandler

/**
 * @suppress
 */
class ToggleLogger(handler: LogHandler) : NeloLogger(handler) {

    internal var isEnabled = false
    
    override fun handleLog(
        level: LogLevel,
        message: String,
        throwable: Throwable?,
        localAttributes: Map<String, Any>,
        timestamp: Long?,
        logDirectly: Boolean
    ) {
        // With isEnabled false by default, a log passes only if its level's value is at least
        // LogLevel.ERROR's value.
        if (isEnabled || level.value >= LogLevel.ERROR.value) {
            handler.handleLog(level, message, throwable, localAttributes = emptyMap(), timestamp = timestamp, urgent = logDirectly)
        }
    }
}
