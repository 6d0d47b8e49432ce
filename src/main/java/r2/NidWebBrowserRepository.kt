package r2

import com.navercorp.nid.browser.data.remote.model.NidWebBrowserOAuthResponse

/**
 * The in-app browser's requests to the sign-in service.
 */
internal interface NidWebBrowserRepository {
    /** Logs in with the token a web page handed over; null when the service refused the request. */
    suspend fun getLoginResult(loginToken: String): NidWebBrowserOAuthResponse?
}
