package com.navercorp.nid.login.passkey.data.remote

/**
 * Passes null authToken, credential and body to the three-argument verifyCredential.
 */
internal suspend fun NidPasskeyRemoteDataSource.verifyCredentialFullContinuation(): PasskeyVerificationResponse =
    verifyCredential(authToken = null, credential = null, body = null)
