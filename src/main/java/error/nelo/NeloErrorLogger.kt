/*
 * Sends an already wrapped error under the bare tag, with no message part.
 */
package error.nelo

import com.navercorp.nid.nelo.NeloException
import com.navercorp.nid.nelo.NidNelo
import repository.LogSender

suspend fun neloErrorLogger(tag: String, error: NeloException) {
    (NidNelo.repository as LogSender).sendErrorLog(
        tag,
        error
    )
}
