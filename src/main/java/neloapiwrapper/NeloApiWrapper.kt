package neloapiwrapper

import neloapi.NeloApi

/**
 * Sends a log to the collector; true when it was taken.
 */
class NeloApiWrapper(private val api: NeloApi) {
    suspend fun send(log: Map<String, Any?>): Boolean = api.sendLog(log).isSuccessful
}
