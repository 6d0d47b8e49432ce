package nlogrepository

/**
 * Where the SDK's NLog events go (NidCoreFeatureModule.provideNLogRepository).
 */
interface NLogRepository {
    suspend fun sendEvent(event: Map<String, Any?>): Boolean
}
