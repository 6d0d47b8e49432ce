package com.navercorp.nid.login.passkey.data.remote

import com.navercorp.nid.login.passkey.domain.vo.AuthenticationRequestJson

/**
 * Two-argument form: only clientId and state are passed, as given.
 */
internal suspend fun NidPasskeyRemoteDataSource.fetchAuthenticationRequestJsonShortContinuation(
    clientId: String,
    state: String,
): AuthenticationRequestJson =
    fetchAuthenticationRequestJson(clientId = clientId, state = state)
