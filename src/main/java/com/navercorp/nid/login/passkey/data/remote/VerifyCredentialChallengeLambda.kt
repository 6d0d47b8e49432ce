package com.navercorp.nid.login.passkey.data.remote

import com.navercorp.nid.login.passkey.data.remote.dto.VerifyCredentialResultFromWebResponse
import okhttp3.RequestBody
import retrofit2.Response

/**
 * Forwards authToken as mode, credential as tokenHelp and body unchanged to the api.
 */
internal suspend fun NidPasskeyRemoteDataSource.verifyCredentialChallengeLambda(
    authToken: String,
    credential: String,
    body: RequestBody,
): Response<VerifyCredentialResultFromWebResponse> = api.verifyCredential(
    mode = authToken,
    tokenHelp = credential,
    body = body,
)
