/*
 * Passes the tag and map unchanged to the repository's map log.
 */
package error.nelo

import com.navercorp.nid.nelo.NidNelo
import repository.LogSender

suspend fun mapLogger(tag: String, map: HashMap<*, *>) {
    (NidNelo.repository as LogSender).sendMapLog(
        tag,
        map
    )
}
