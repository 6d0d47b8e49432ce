package com.navercorp.nid.login.passkey.data.remote

/**
 * clientId must be non-null; state and discoverableCredential may be null and pass through as
 * given.
 */
internal suspend fun NidPasskeyRemoteDataSource.fetchAuthenticationRequestJsonFlagLambda(
    clientId: String,
    state: String?,
    discoverableCredential: Boolean?,
): String = api.fetchAuthenticationRequestJson(
    authorization = null,
    clientId = clientId,
    state = state,
    discoverableCredential = discoverableCredential,
)
