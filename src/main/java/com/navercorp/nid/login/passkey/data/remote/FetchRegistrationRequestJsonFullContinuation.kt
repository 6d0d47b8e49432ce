package com.navercorp.nid.login.passkey.data.remote

/**
 * Passes null clientId, state and clientChallenge together; the caller supplies none.
 */
internal suspend fun NidPasskeyRemoteDataSource.fetchRegistrationRequestJsonFullContinuation(): String =
    fetchRegistrationRequestJson(clientId = null, state = null, clientChallenge = null)
