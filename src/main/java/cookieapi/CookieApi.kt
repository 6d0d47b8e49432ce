package cookieapi

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The cookie service that issues the browser cookie (NNB) to a page id; it answers with Set-Cookie.
 */
interface CookieApi {
    @GET("/m")
    suspend fun fetchTelveVel(@Query(value = "u", encoded = true) pageId: String): Response<Unit>
}
