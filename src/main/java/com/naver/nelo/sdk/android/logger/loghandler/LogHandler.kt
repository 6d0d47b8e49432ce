package com.naver.nelo.sdk.android.logger.loghandler

import com.naver.nelo.sdk.android.LogLevel

/**
 * Receives every log call and attribute change. Handlers that keep no attributes may ignore the
 * attribute methods, and then getAttribute returns null.
 */
interface LogHandler {
    /**
     * Handles a log message.
     */
    fun handleLog(
        level: LogLevel,
        message: String,
        t: Throwable? = null,
        localAttributes: Map<String, Any> = emptyMap(),
        timestamp: Long? = null,
        urgent: Boolean = false
    )

    /**
     * Add an attribute to this logger.
     */
    fun addAttribute(key: String, value: String?)

    /**
     * Remove an attribute from this logger.
     */
    fun removeAttribute(key: String)

    /**
     * Get an attribute value from this logger.
     */
    fun getAttribute(key: String): String?
}
