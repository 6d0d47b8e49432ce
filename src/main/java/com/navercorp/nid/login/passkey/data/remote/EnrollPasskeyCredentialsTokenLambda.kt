package com.navercorp.nid.login.passkey.data.remote

import okhttp3.RequestBody

/**
 * Same as the body-only call but also forwards authToken; authorization stays null.
 */
internal suspend fun NidPasskeyRemoteDataSource.enrollPasskeyCredentialsTokenLambda(
    authToken: String,
    credential: String,
    body: RequestBody,
): String = api.enrollPasskeyCredentials(
    authorization = null,
    authToken = authToken,
    credential = credential,
    body = body,
)
