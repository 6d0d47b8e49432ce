package com.navercorp.nid.login.passkey.data.remote

/**
 * clientChallenge is required here, unlike state; authorization is always sent as null.
 */
internal suspend fun NidPasskeyRemoteDataSource.fetchRegistrationRequestJsonNonceLambda(
    clientId: String,
    state: String?,
    clientChallenge: String,
): String = api.fetchRegistrationRequestJson(
    authorization = null,
    clientId = clientId,
    state = state,
    clientChallenge = clientChallenge,
)
