package com.navercorp.nid.login.passkey.data.remote

/**
 * Two-argument form: only clientId and state are passed, both null.
 */
internal suspend fun NidPasskeyRemoteDataSource.fetchAuthenticationRequestJsonShortContinuation(): String =
    fetchAuthenticationRequestJson(clientId = null, state = null)
