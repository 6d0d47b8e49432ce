package com.navercorp.nid.login.passkey.data.remote

import com.navercorp.nid.login.passkey.domain.vo.AuthenticationRequestJson

/**
 * Forwards clientId, state and flag to the three-argument
 * fetchAuthenticationRequestJson.
 */
internal suspend fun NidPasskeyRemoteDataSource.fetchAuthenticationRequestJsonContinuation(
    clientId: String,
    state: String?,
    flag: Boolean?,
): AuthenticationRequestJson =
    fetchAuthenticationRequestJson(clientId = clientId, state = state, flag = flag)
