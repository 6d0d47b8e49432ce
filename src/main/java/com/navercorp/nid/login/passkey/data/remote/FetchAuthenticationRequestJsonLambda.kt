package com.navercorp.nid.login.passkey.data.remote

/**
 * Sends no discoverableCredential; clientId is required, state optional, authorization always
 * null.
 */
internal suspend fun NidPasskeyRemoteDataSource.fetchAuthenticationRequestJsonLambda(
    clientId: String,
    state: String?,
): String = api.fetchAuthenticationRequestJson(
    authorization = null,
    clientId = clientId,
    state = state,
)
