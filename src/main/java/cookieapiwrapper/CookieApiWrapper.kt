package cookieapiwrapper

import cookieapi.CookieApi

/**
 * Asks the cookie service for the browser cookie; true when it answered.
 */
class CookieApiWrapper(private val api: CookieApi) {
    suspend fun fetchTelveVel(pageId: String): Boolean = api.fetchTelveVel(pageId).isSuccessful
}
