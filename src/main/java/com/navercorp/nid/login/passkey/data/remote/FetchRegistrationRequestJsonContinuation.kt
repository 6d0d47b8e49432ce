package com.navercorp.nid.login.passkey.data.remote

/**
 * Calls fetchRegistrationRequestJson on this data source with no arguments at all.
 */
internal suspend fun NidPasskeyRemoteDataSource.fetchRegistrationRequestJsonContinuation(): String =
    fetchRegistrationRequestJson()
