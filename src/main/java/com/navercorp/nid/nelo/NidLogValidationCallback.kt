package com.navercorp.nid.nelo

/**
 * NELO log levels, as sent in a log's "logLevel".
 */
const val LOG_LEVEL_ERROR = "ERROR"
const val LOG_LEVEL_INFO = "INFO"
const val LOG_LEVEL_DEBUG = "DEBUG"

/**
 * Decides whether a log is worth sending: a log without a message is dropped.
 */
class NidLogValidationCallback {
    fun isValid(message: String?): Boolean = !message.isNullOrBlank()
}
