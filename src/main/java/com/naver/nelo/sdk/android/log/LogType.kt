package com.naver.nelo.sdk.android.log

/**
 * value is what the events table stores in its log_type column.
 */
enum class LogType(val value: Int) {
    NORMAL(0),
    CRASH(1)
}
