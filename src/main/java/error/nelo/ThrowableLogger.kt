/*
 * Reports any Throwable, Errors included, through the same error log used for exceptions.
 */
package error.nelo

import com.navercorp.nid.nelo.NeloException
import com.navercorp.nid.nelo.NidNelo
import repository.LogSender

suspend fun throwableLogger(tag: String, message: String, throwable: Throwable) {
    // Message, cause and stack trace are copied; the throwable's own class is not kept.
    val exception = Exception(throwable.message, throwable.cause)
    exception.stackTrace = throwable.stackTrace

    (NidNelo.repository as LogSender).sendErrorLog(
        "$tag::$message",
        NeloException(exception)
    )
}
