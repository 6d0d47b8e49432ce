package com.navercorp.nid.login.passkey.data.remote

import com.navercorp.nid.login.passkey.domain.vo.VerifyCredentialResult
import okhttp3.RequestBody

/**
 * Forwards the credential and the body to verifyCredential.
 */
internal suspend fun NidPasskeyRemoteDataSource.verifyCredentialContinuation(
    credential: String,
    body: RequestBody,
): VerifyCredentialResult =
    verifyCredential(credential = credential, body = body)
