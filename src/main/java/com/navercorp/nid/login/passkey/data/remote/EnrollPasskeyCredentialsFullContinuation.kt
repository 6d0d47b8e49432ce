package com.navercorp.nid.login.passkey.data.remote

/**
 * Passes null for authToken, credential and body; the caller supplies none of them.
 */
internal suspend fun NidPasskeyRemoteDataSource.enrollPasskeyCredentialsFullContinuation(): String =
    enrollPasskeyCredentials(authToken = null, credential = null, body = null)
