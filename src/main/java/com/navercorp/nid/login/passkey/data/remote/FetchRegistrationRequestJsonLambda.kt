package com.navercorp.nid.login.passkey.data.remote

/**
 * Only a null authorization reaches the api; no other argument is sent.
 */
internal suspend fun NidPasskeyRemoteDataSource.fetchRegistrationRequestJsonLambda(): String =
    api.fetchRegistrationRequestJson(authorization = null)
