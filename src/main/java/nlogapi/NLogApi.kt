package nlogapi

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The NLog event collector: one event a request, as JSON fields.
 */
interface NLogApi {
    @POST("/event")
    suspend fun sendEvent(@Body event: Map<String, @JvmSuppressWildcards Any?>): Response<Unit>
}
