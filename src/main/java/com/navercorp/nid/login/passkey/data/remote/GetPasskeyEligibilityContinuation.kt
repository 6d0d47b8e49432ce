package com.navercorp.nid.login.passkey.data.remote

/**
 * Passes a null purpose to getPasskeyEligibility, so the caller gives no purpose.
 */
internal suspend fun NidPasskeyRemoteDataSource.getPasskeyEligibilityContinuation(): PasskeyPreviousRegistrationEligibility =
    getPasskeyEligibility(purpose = null)
