package com.navercorp.nid.login.passkey.data.remote

import com.navercorp.nid.login.passkey.data.remote.dto.RegistrationRequestJsonResponse
import retrofit2.Response

/**
 * Only the default Content-Type reaches the api; no other argument is sent.
 */
internal suspend fun NidPasskeyRemoteDataSource.fetchRegistrationRequestJsonLambda(): Response<RegistrationRequestJsonResponse> =
    api.fetchRegistrationRequestJson()
