/*
 * An exception whose stack trace is copied from the given thread when it is constructed.
 */
package com.naver.nelo.sdk.android.anr

internal class AnrException(message: String?, val thread: Thread) :
    RuntimeException(message) {
    init {
        stackTrace = thread.stackTrace
    }

    internal companion object {
        private const val serialVersionUID = 1L
    }
}
