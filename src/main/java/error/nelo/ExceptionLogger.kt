/*
 * Sends an exception to the error log, labelled as tag and message joined by two colons.
 */
package error.nelo

import com.navercorp.nid.nelo.NeloException
import com.navercorp.nid.nelo.NidNelo
import repository.LogSender

suspend fun exceptionLogger(tag: String, message: String, exception: Exception) {
    (NidNelo.repository as LogSender).sendErrorLog(
        "$tag::$message",
        NeloException(exception)
    )
}
