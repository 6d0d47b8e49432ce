package com.navercorp.nid.login.passkey.data.remote

import okhttp3.RequestBody

/**
 * Forwards authToken, credential and body unchanged to the api; authorization is always null.
 */
internal suspend fun NidPasskeyRemoteDataSource.verifyCredentialChallengeLambda(
    authToken: String,
    credential: String,
    body: RequestBody,
): PasskeyVerificationResponse = api.verifyCredential(
    authorization = null,
    authToken = authToken,
    credential = credential,
    body = body,
)
