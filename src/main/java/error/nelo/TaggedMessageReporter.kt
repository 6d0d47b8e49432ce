/*
 * Sends the tag::message line as a plain log, not an error.
 */
package error.nelo

import com.navercorp.nid.nelo.NidNelo
import repository.LogSender

suspend fun taggedMessageReporter(tag: String, message: String) {
    (NidNelo.repository as LogSender).sendLog("$tag::$message")
}
