/*
 * Builds exceptions from passkey error types, carrying an offset code and a caller-supplied stack
 * trace.
 */
package com.navercorp.nid.login.passkey.domain.exception

class PasskeyException(
    var code: Int,
    message: String,
    cause: Throwable?,
    stackTrace: Array<StackTraceElement>
) :
    Exception(message, cause) {
    init {
        setStackTrace(stackTrace)
    }

    companion object {
        fun from(
            errorType: PasskeyErrorType,
            e: Throwable? = null,
            stackTrace: Array<StackTraceElement> = emptyArray()
        ): PasskeyException {
            // Adds 1000 to the type's code, so code 5 becomes 1005.
            return PasskeyException(errorType.code + 1000, errorType.message, e, stackTrace)
        }
    }
}
