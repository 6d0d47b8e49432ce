package com.navercorp.nid.login.passkey.data.remote

/**
 * Passes null clientId, state and discoverableCredential to the three-argument
 * fetchAuthenticationRequestJson.
 */
internal suspend fun NidPasskeyRemoteDataSource.fetchAuthenticationRequestJsonContinuation(): String =
    fetchAuthenticationRequestJson(clientId = null, state = null, discoverableCredential = null)
