package com.navercorp.nid.login.passkey.data.remote

import com.navercorp.nid.login.passkey.data.remote.dto.VerifyCredentialResultResponse
import okhttp3.RequestBody
import retrofit2.Response

/**
 * Calls the api rather than the data source method, with credential as svcType.
 */
internal suspend fun NidPasskeyRemoteDataSource.verifyCredentialBodyLambda(
    credential: String,
    body: RequestBody,
): Response<VerifyCredentialResultResponse> =
    api.verifyCredential(svcType = credential, body = body)
