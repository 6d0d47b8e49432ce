package com.navercorp.nid.login.passkey.data.remote

import okhttp3.RequestBody

/**
 * Calls the api rather than the data source method, with authorization null.
 */
internal suspend fun NidPasskeyRemoteDataSource.verifyCredentialBodyLambda(
    credential: String,
    body: RequestBody,
): PasskeyVerificationResponse =
    api.verifyCredential(authorization = null, credential = credential, body = body)
