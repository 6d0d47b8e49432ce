package com.navercorp.nid.login.passkey.data.remote

/**
 * Forwards a null credential and a null body to enrollPasskeyCredentials.
 */
internal suspend fun NidPasskeyRemoteDataSource.enrollPasskeyCredentialsContinuation(): String =
    enrollPasskeyCredentials(credential = null, body = null)
