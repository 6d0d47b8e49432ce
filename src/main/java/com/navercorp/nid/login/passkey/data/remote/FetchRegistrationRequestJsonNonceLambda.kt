package com.navercorp.nid.login.passkey.data.remote

import com.navercorp.nid.login.passkey.data.remote.dto.RegistrationRequestJsonResponse
import retrofit2.Response

/**
 * clientChallenge is required here, like state; it is sent as username.
 */
internal suspend fun NidPasskeyRemoteDataSource.fetchRegistrationRequestJsonNonceLambda(
    clientId: String,
    state: String,
    clientChallenge: String,
): Response<RegistrationRequestJsonResponse> = api.fetchRegistrationRequestJson(
    mode = clientId,
    tokenHelp = state,
    username = clientChallenge,
)
