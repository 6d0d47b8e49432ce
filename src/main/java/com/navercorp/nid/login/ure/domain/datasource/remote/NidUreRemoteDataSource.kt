package com.navercorp.nid.login.ure.domain.datasource.remote

import com.navercorp.nid.login.ure.domain.vo.NidVerificationRequestResult
import okhttp3.RequestBody

/**
 * The sign-in service's user-environment verification.
 */
internal interface NidUreRemoteDataSource {
    suspend fun requestUreVerification(
        loginCookie: String,
        userAgent: String,
        sessionKey: String,
        uniqueId: String,
        encryptedServerTime: String,
        factorList: RequestBody,
    ): NidVerificationRequestResult
}
