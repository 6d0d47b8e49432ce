package com.navercorp.nid.login.passkey.data.remote

import com.navercorp.nid.login.passkey.data.remote.dto.AuthenticationRequestJsonFromWebResponse
import retrofit2.Response

/**
 * Sends no discoverableCredential; clientId and state are both required, sent as mode and
 * tokenHelp.
 */
internal suspend fun NidPasskeyRemoteDataSource.fetchAuthenticationRequestJsonLambda(
    clientId: String,
    state: String,
): Response<AuthenticationRequestJsonFromWebResponse> = api.fetchAuthenticationRequestJson(
    mode = clientId,
    tokenHelp = state,
)
