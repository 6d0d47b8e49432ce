package api

import com.navercorp.nid.browser.data.remote.model.NidWebBrowserOAuthResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * The sign-in service's OAuth login that the in-app browser finishes a web login with; it answers
 * as the login does.
 */
internal interface OAuthApi {
    @GET("/")
    suspend fun getLoginResult(@QueryMap parameters: Map<String, String>): Response<NidWebBrowserOAuthResponse>
}
