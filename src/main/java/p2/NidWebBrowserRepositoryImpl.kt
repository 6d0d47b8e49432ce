package p2

import com.navercorp.nid.browser.data.remote.model.NidWebBrowserOAuthResponse
import com.navercorp.nid.login.NaverLoginSdk
import com.navercorp.nid.login.domain.usecase.XAUTH_MODE
import login.oauth.OAuthLoginRepository
import r2.NidWebBrowserRepository

/**
 * Token logins of the in-app browser through the OAuth login, which also stores the cookies the
 * service sets.
 */
internal class NidWebBrowserRepositoryImpl(
    private val oauth: OAuthLoginRepository,
) : NidWebBrowserRepository {
    override suspend fun getLoginResult(loginToken: String): NidWebBrowserOAuthResponse? =
        oauth.getLoginResult(
            mapOf(
                "mode" to XAUTH_MODE.REQUEST_XAUTH.value,
                "oauth_token" to loginToken,
                "svc" to NaverLoginSdk.serviceCode,
            ),
        )
}
