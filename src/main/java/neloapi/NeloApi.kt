package neloapi

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The NELO log collector: one log a request, as JSON fields.
 */
interface NeloApi {
    @POST("/log")
    suspend fun sendLog(@Body log: Map<String, @JvmSuppressWildcards Any?>): Response<Unit>
}
