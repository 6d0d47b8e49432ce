package repository

import com.navercorp.nid.nelo.LOG_LEVEL_ERROR
import com.navercorp.nid.nelo.LOG_LEVEL_INFO
import com.navercorp.nid.nelo.NeloException
import com.navercorp.nid.nelo.NidLogValidationCallback
import neloapiwrapper.NeloApiWrapper
import nelologininfo.NeloLoginInfoSource

/**
 * Sends the SDK's and the app's NELO logs to the collector, each with the logged-in id.
 */
class LogSender(
    private val loginInfoSource: NeloLoginInfoSource,
    private val neloApiWrapper: NeloApiWrapper,
) : NeloRepository {

    override suspend fun logNeloEvent(
        tag: String,
        level: String,
        message: String,
        exception: NeloException?,
        params: HashMap<String, Any>?,
        validator: NidLogValidationCallback,
    ) {
        val text = if (tag.isEmpty()) message else "$tag::$message"
        if (!validator.isValid(text)) return
        val log = HashMap<String, Any?>()
        params?.let { log.putAll(it) }
        log["logLevel"] = level
        log["body"] = text
        log["userId"] = loginInfoSource.id()
        exception?.let {
            log["exception"] = it.exceptionMessage
            log["stackTrace"] = it.stackTrace
        }
        neloApiWrapper.send(log)
    }

    suspend fun sendLog(message: String) =
        logNeloEvent(level = LOG_LEVEL_INFO, message = message, exception = null, params = null, validator = NidLogValidationCallback())

    suspend fun sendErrorLog(message: String, exception: NeloException) =
        logNeloEvent(level = LOG_LEVEL_ERROR, message = message, exception = exception, params = null, validator = NidLogValidationCallback())

    suspend fun sendMapLog(tag: String, map: HashMap<*, *>) {
        val params = HashMap<String, Any>()
        map.forEach { (key, value) -> if (key != null && value != null) params[key.toString()] = value }
        logNeloEvent(tag = tag, level = LOG_LEVEL_INFO, message = tag, exception = null, params = params, validator = NidLogValidationCallback())
    }
}
