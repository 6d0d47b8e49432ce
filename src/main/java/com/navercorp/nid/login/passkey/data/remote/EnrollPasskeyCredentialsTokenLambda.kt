package com.navercorp.nid.login.passkey.data.remote

import com.navercorp.nid.login.passkey.data.remote.dto.EnrollPasskeyResultResponse
import okhttp3.RequestBody
import retrofit2.Response

/**
 * Unlike the body-only call, forwards authToken as mode and credential as tokenHelp.
 */
internal suspend fun NidPasskeyRemoteDataSource.enrollPasskeyCredentialsTokenLambda(
    authToken: String,
    credential: String,
    body: RequestBody,
): Response<EnrollPasskeyResultResponse> = api.enrollPasskeyCredentials(
    mode = authToken,
    tokenHelp = credential,
    body = body,
)
