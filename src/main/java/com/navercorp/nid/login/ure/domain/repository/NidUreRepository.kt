package com.navercorp.nid.login.ure.domain.repository

import com.navercorp.nid.login.ure.domain.vo.NidVerificationRequestResult
import okhttp3.RequestBody

/**
 * The user-environment check's data: the device's side and the service's verification.
 */
internal interface NidUreRepository {
    fun setConsentStatus(id: String, idNo: String, value: String)

    fun getConsentStatus(id: String, idNo: String): Boolean

    fun getPhoneNumber(): String

    fun isRestoreViaBST(id: String): Boolean

    suspend fun requestUreVerification(
        loginCookie: String,
        userAgent: String,
        sessionKey: String,
        uniqueId: String,
        encryptedServerTime: String,
        factorList: RequestBody,
    ): NidVerificationRequestResult
}
