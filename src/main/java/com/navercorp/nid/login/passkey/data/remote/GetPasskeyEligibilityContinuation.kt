package com.navercorp.nid.login.passkey.data.remote

import com.navercorp.nid.login.passkey.domain.vo.PasskeyEligibility

/**
 * Forwards the caller's userId to getPasskeyEligibility.
 */
internal suspend fun NidPasskeyRemoteDataSource.getPasskeyEligibilityContinuation(
    userId: String,
): PasskeyEligibility =
    getPasskeyEligibility(userId = userId)
