package cookierepository

/**
 * Fetches the browser cookie (NNB) for a page id; the cookie interceptor stores what is set.
 */
interface CookieRepository {
    suspend fun fetchTelveVel(pageId: String): Boolean
}
