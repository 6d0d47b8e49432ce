/*
 * Gates log calls by level, then forwards the remaining ones to the handler held by BaseLogger,
 * replacing the caller's attributes with an empty map.
 */
package com.naver.nelo.sdk.android.logger

import com.naver.nelo.sdk.android.LogLevel
import com.naver.nelo.sdk.android.logger.loghandler.LogHandler

internal class InternalLogger(handler: LogHandler) : BaseLogger(handler) {

    /**
     * Starts false, so until it is set to true only ERROR and higher levels reach the handler.
     */
    internal var isEnabled: Boolean = false
        set(value) {
            field = value
        }

    // Only errors pass unless internal logging is enabled; local attributes are never forwarded
    override fun log(
        level: LogLevel,
        message: String,
        error: Throwable?,
        localAttributes: Map<String, Any>,
        occurredTime: Long?
    ) {
        if (!isEnabled && level.value < LogLevel.ERROR.value) {
            return
        }
        return handler.handleLog(level, message, error, emptyMap(), occurredTime)
    }
}
