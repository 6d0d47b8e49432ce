package com.navercorp.nid.login.passkey.data.remote

import com.navercorp.nid.login.passkey.data.remote.dto.PasskeyEligibilityResponse
import retrofit2.Response

/**
 * A non-null purpose goes straight to the api as action.
 */
internal suspend fun NidPasskeyRemoteDataSource.getPasskeyEligibilityLambda(
    purpose: String,
): Response<PasskeyEligibilityResponse> =
    api.getPasskeyEligibility(action = purpose)
