package com.naver.nelo.sdk.android

import android.util.Log

/**
 * Log levels in rising order. value is the android.util.Log priority; FATAL sits above ASSERT.
 */
enum class LogLevel(val value: Int) {
    VERBOSE(Log.VERBOSE),
    DEBUG(Log.DEBUG),
    INFO(Log.INFO),
    WARN(Log.WARN),
    ERROR(Log.ERROR),
    ASSERT(Log.ASSERT),
    FATAL(Log.ASSERT + 1)
}
