package com.navercorp.nid.login.passkey.data.remote

import com.navercorp.nid.login.passkey.domain.vo.EnrollPasskeyResult
import okhttp3.RequestBody

/**
 * Forwards the credential and the body to enrollPasskeyCredentials.
 */
internal suspend fun NidPasskeyRemoteDataSource.enrollPasskeyCredentialsContinuation(
    credential: String,
    body: RequestBody,
): EnrollPasskeyResult =
    enrollPasskeyCredentials(credential = credential, body = body)
