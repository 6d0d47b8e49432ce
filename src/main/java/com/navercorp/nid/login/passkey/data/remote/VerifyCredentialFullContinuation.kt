package com.navercorp.nid.login.passkey.data.remote

import com.navercorp.nid.login.passkey.domain.vo.VerifyCredentialResult
import okhttp3.RequestBody

/**
 * Passes credential, clientId and body to the three-argument verifyCredential.
 */
internal suspend fun NidPasskeyRemoteDataSource.verifyCredentialFullContinuation(
    credential: String,
    clientId: String,
    body: RequestBody,
): VerifyCredentialResult =
    verifyCredential(credential = credential, clientId = clientId, body = body)
