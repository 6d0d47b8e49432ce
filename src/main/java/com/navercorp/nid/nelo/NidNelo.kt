package com.navercorp.nid.nelo

import androidx.annotation.Keep
import com.navercorp.nid.NidCoreFeatureModule
import com.navercorp.nid.log.NidLog
import java.util.HashMap
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import repository.NeloRepository

/**
 * Adapter for NELO.
 */
@Keep
object NidNelo {
    const val TAG: String = "NidNelo"

    @JvmField
    val repository: NeloRepository = NidCoreFeatureModule.provideNeloRepository()

    /**
     * Intentionally empty: any failure in a launched logging job is swallowed, so logging can
     * never crash the caller.
     */
    private val coroutineExceptionHandler = CoroutineExceptionHandler { _, _ ->

    }

    /**
     * All NELO sends run fire-and-forget on IO. Callers get no result, and the order between
     * separate calls is not guaranteed.
     */
    private val scope = CoroutineScope(Dispatchers.IO + coroutineExceptionHandler)

    /**
     * Sends the provided message to NELO with an empty tag.
     */
    @Deprecated(
        message = "Use info(tag: String, message: String) instead",
        replaceWith = ReplaceWith(
            "info(tag = tag, message = message,)",
            "com.navercorp.nid.nelo.NidNelo.info"
        )
    )
    fun log(message: String) {
        // An empty tag is sent.
        info(tag = "", message = message)
    }

    /**
     * Sends the provided message to NELO.
     */
    @Deprecated(
        message = "Use info(tag: String, message: String) instead",
        replaceWith = ReplaceWith(
            "info(tag = tag, message = message,)",
            "com.navercorp.nid.nelo.NidNelo.info"
        )
    )
    fun log(tag: String, message: String) {
        info(tag, message)
    }

    /**
     * Sends the provided message and the stack trace of the throwable to NELO.
     */
    fun error(message: String, throwable: Throwable) {
        // The frames are copied so the reported trace is the throwable's own, not this wrapper's.
        // The reported exception message names Exception rather than the original class.
        val exception = Exception(throwable.message, throwable.cause)
        exception.stackTrace = throwable.stackTrace
        error(message = message, exception = exception)
    }

    /**
     * Sends the provided message and the stack trace of the exception to NELO.
     */
    fun error(message: String, exception: Exception) {
        // NeloException reads the trace here, on the caller's thread, before the launch.
        error(message = message, exception = NeloException(exception))
    }

    /**
     * Sends without a tag and writes nothing to NidLog.
     */
    fun error(message: String, exception: NeloException) {
        scope.launch {
            repository.logNeloEvent(
                level = LOG_LEVEL_ERROR,
                message = message,
                exception = exception,
                params = null,
                validator = NidLogValidationCallback(),
            )
        }
    }

    /**
     * Logs the provided message locally and sends it with the stack trace of the exception to NELO.
     */
    fun error(tag: String, message: String, exception: Exception) {
        // The local log always uses TAG; the caller's tag goes only to NELO.
        NidLog.e(TAG, message)
        scope.launch {
            repository.logNeloEvent(
                tag = tag,
                level = LOG_LEVEL_ERROR,
                message = message,
                exception = NeloException(exception),
                params = null,
                validator = NidLogValidationCallback(),
            )
        }
    }

    /**
     * Logs the provided message locally and sends it with the stack trace of the throwable to NELO.
     */
    fun error(tag: String, message: String, throwable: Throwable) {
        NidLog.e(TAG, message)
        val wrapped = Exception(throwable)
        wrapped.stackTrace = throwable.stackTrace
        val neloException = NeloException(wrapped)
        scope.launch {
            repository.logNeloEvent(
                tag = tag,
                level = LOG_LEVEL_ERROR,
                message = message,
                exception = neloException,
                params = null,
                validator = NidLogValidationCallback(),
            )
        }
    }

    /**
     * Logs the provided info locally and sends it to NELO.
     */
    fun info(tag: String, message: String) {
        // Unlike the error overloads, the local log uses the caller's tag.
        NidLog.i(tag, message)
        scope.launch {
            repository.logNeloEvent(
                tag = tag,
                level = LOG_LEVEL_INFO,
                message = message,
                exception = null,
                params = null,
                validator = NidLogValidationCallback(),
            )
        }
    }

    /**
     * Logs the provided debug info locally and sends it to NELO.
     */
    fun debug(tag: String, message: String) {
        NidLog.d(tag, message)
        scope.launch {
            repository.logNeloEvent(
                tag = tag,
                level = LOG_LEVEL_DEBUG,
                message = message,
                exception = null,
                params = null,
                validator = NidLogValidationCallback(),
            )
        }
    }

    /**
     * Sends the provided message with map data to NELO.
     */
    @Deprecated(
        message = "Use info(message: String, field: HashMap<String, Any>) instead",
        replaceWith = ReplaceWith(
            "info(message = message, field = field,)",
            "com.navercorp.nid.nelo.NidNelo.info"
        )
    )
    fun log(message: String, field: HashMap<String, Any>) {
        // Forwards unchanged to info(message, field).
        info(message, field)
    }

    /**
     * Sends the provided message with map data to NELO.
     */
    fun info(message: String, field: HashMap<String, Any>) {
        // Sends without a tag and with field as params, and writes nothing to NidLog.
        scope.launch {
            repository.logNeloEvent(
                level = LOG_LEVEL_INFO,
                message = message,
                exception = null,
                params = field,
                validator = NidLogValidationCallback(),
            )
        }
    }
}
