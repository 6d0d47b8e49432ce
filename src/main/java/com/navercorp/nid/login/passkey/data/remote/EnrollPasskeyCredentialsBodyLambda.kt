package com.navercorp.nid.login.passkey.data.remote

import okhttp3.RequestBody

/**
 * Calls the api directly with a null authorization, passing credential and body as given.
 */
internal suspend fun NidPasskeyRemoteDataSource.enrollPasskeyCredentialsBodyLambda(
    credential: String,
    body: RequestBody,
): String = api.enrollPasskeyCredentials(authorization = null, credential = credential, body = body)
