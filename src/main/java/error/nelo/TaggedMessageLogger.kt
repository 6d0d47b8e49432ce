/*
 * Sends a plain log line joined as tag::message, without error data.
 */
package error.nelo

import com.navercorp.nid.nelo.NidNelo
import repository.LogSender

suspend fun taggedMessageLogger(tag: String, message: String) {
    (NidNelo.repository as LogSender).sendLog("$tag::$message")
}
