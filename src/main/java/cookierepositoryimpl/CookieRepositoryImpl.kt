package cookierepositoryimpl

import cookieapiwrapper.CookieApiWrapper
import cookierepository.CookieRepository

class CookieRepositoryImpl(private val wrapper: CookieApiWrapper) : CookieRepository {
    override suspend fun fetchTelveVel(pageId: String): Boolean = wrapper.fetchTelveVel(pageId)
}
