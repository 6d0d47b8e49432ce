package com.navercorp.nid.login.passkey.data.remote

import com.navercorp.nid.login.passkey.domain.vo.EnrollPasskeyResult
import okhttp3.RequestBody

/**
 * Forwards the credential, the clientId and the body to enrollPasskeyCredentials.
 */
internal suspend fun NidPasskeyRemoteDataSource.enrollPasskeyCredentialsFullContinuation(
    credential: String,
    clientId: String,
    body: RequestBody,
): EnrollPasskeyResult =
    enrollPasskeyCredentials(credential = credential, clientId = clientId, body = body)
