/*
 * Signals an error raised inside the SDK, with a message and optional cause. The second
 * constructor swaps in a caller-supplied stack trace, or an empty one when given null.
 */
package com.navercorp.nid.core.exception

import androidx.annotation.Keep

/**
 * sdk 내부에서 발생한 예외
 */
@Keep
class NidSdkException : Exception {
    /**
     * Sdk 예외 생성자
     */
    constructor(message: String, cause: Throwable? = null) : super(message, cause) {
        this.stackTrace = this.stackTrace
    }

    /**
     * Sdk 예외 생성자
     */
    constructor(message: String, cause: Throwable? = null, stackTrace: Array<StackTraceElement>?)
            : super(message, cause) {
        if (stackTrace != null) {
            this.stackTrace = stackTrace
        } else {
            this.stackTrace = arrayOf()
        }
    }
}
