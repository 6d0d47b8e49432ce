/*
 * Fetches an OAuth login result and saves any cookies the server sent, keyed by the request URL.
 */
package login.oauth

import api.OAuthApi
import com.navercorp.nid.browser.data.remote.model.NidWebBrowserOAuthResponse
import com.navercorp.nid.login.cookie.NidCookieManager

internal class OAuthLoginRepository(
    private val api: OAuthApi
) {
    suspend fun getLoginResult(
        parameters: Map<String, String>
    ): NidWebBrowserOAuthResponse? {
        val retrofitResponse = api.getLoginResult(parameters)
        // Raw request is the last one sent, after any redirects.
        val url = retrofitResponse.raw().request.url.toString()
        val cookieFromHeader =
            NidCookieManager.getInstance().getCookieFromHeader(retrofitResponse.headers().toMultimap())
        // Cookies are saved before the status check, so failed responses set them too.
        NidCookieManager.getInstance().setCookie(url, cookieFromHeader)
        // Non-2xx answers give null; a success may also carry a null body.
        return if (retrofitResponse.isSuccessful) retrofitResponse.body() else null
    }
}
