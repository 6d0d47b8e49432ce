package com.navercorp.nid.login.passkey.data.remote

/**
 * A non-null purpose goes straight to the api, with authorization always null.
 */
internal suspend fun NidPasskeyRemoteDataSource.getPasskeyEligibilityLambda(
    purpose: String,
): PasskeyPreviousRegistrationEligibility =
    api.getPasskeyEligibility(authorization = null, purpose = purpose)
