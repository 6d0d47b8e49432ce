/*
 * Turns an exception into a stack trace string and a message. With a null exception, it uses the
 * current thread's stack instead, and the message is null.
 */
package com.navercorp.nid.nelo

import androidx.annotation.Keep

@Keep class
NeloException(exception: Exception?) {
    val exception: Exception? = exception
    val stackTrace: String
    val exceptionMessage: String?

    init {
        val stackTrace = exception?.stackTrace ?: Thread.currentThread().stackTrace
        val stackTraceString = StringBuilder()
        for (stackTraceElement in stackTrace) {
            // Every frame ends with a newline, so the text also ends with one.
            stackTraceString.append(stackTraceElement.toString()).append('\n')
        }
        this.stackTrace = stackTraceString.toString()
        this.exceptionMessage = exception?.toString()
    }
}
