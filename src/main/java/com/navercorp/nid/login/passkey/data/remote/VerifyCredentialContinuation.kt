package com.navercorp.nid.login.passkey.data.remote

/**
 * Forwards a null credential and a null body to verifyCredential.
 */
internal suspend fun NidPasskeyRemoteDataSource.verifyCredentialContinuation(): PasskeyVerificationResponse =
    verifyCredential(credential = null, body = null)
