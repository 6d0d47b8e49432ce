/*
 * Implements LogHandler without doing any logging. Each of its four methods only writes an error
 * through innerLogger, so callers get no exception, but every use is reported as a sign that the
 * logger was built wrongly.
 */
package com.naver.nelo.sdk.android.logger.loghandler

import com.naver.nelo.sdk.android.LogLevel
import com.naver.nelo.sdk.android.utils.innerLogger

internal class NoOpLogHandler : LogHandler {

    override fun handleLog(
        level: LogLevel,
        message: String,
        t: Throwable?,
        localAttributes: Map<String, Any>,
        timestamp: Long?,
        urgent: Boolean
    ) {
        innerLogger.e(
            "NoOpLogHandler handleLog, It's a no op log handler! There may be something wrong when building the logger"
        )
    }

    override fun addAttribute(key: String, value: String?) {
        innerLogger.e(
            "NoOpLogHandler addAttribute, It's a no op log handler! There may be something wrong when building the logger"
        )
    }

    override fun removeAttribute(key: String) {
        innerLogger.e(
            "NoOpLogHandler removeAttribute, It's a no op log handler! There may be something wrong when building the logger"
        )
    }

    override fun getAttribute(key: String): String? {
        innerLogger.e(
            "NoOpLogHandler getAttribute, It's a no op log handler! There may be something wrong when building the logger"
        )
        // To callers, a null here looks the same as a missing key.
        return null
    }
}
