package com.navercorp.nid.login.passkey.data.remote

import com.navercorp.nid.login.passkey.data.remote.dto.EnrollPasskeyResultResponse
import okhttp3.RequestBody
import retrofit2.Response

/**
 * Calls the api directly, passing credential as lang and body as given.
 */
internal suspend fun NidPasskeyRemoteDataSource.enrollPasskeyCredentialsBodyLambda(
    credential: String,
    body: RequestBody,
): Response<EnrollPasskeyResultResponse> = api.enrollPasskeyCredentials(lang = credential, body = body)
