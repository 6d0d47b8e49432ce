package nlogrepository

import nlogapi.NLogApi

class NLogRepositoryImpl(private val api: NLogApi) : NLogRepository {
    override suspend fun sendEvent(event: Map<String, Any?>): Boolean = api.sendEvent(event).isSuccessful
}
