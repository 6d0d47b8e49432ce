package com.navercorp.nid.login.passkey.data.remote

import com.navercorp.nid.login.passkey.domain.vo.RegistrationRequestJson

/**
 * Forwards clientId, state and nonce together, as the caller supplies them.
 */
internal suspend fun NidPasskeyRemoteDataSource.fetchRegistrationRequestJsonFullContinuation(
    clientId: String,
    state: String,
    nonce: String,
): RegistrationRequestJson =
    fetchRegistrationRequestJson(clientId = clientId, state = state, nonce = nonce)
