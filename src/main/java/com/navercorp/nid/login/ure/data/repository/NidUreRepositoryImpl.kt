package com.navercorp.nid.login.ure.data.repository

import com.navercorp.nid.login.ure.domain.datasource.local.NidUreLocalDataSource
import com.navercorp.nid.login.ure.domain.datasource.remote.NidUreRemoteDataSource
import com.navercorp.nid.login.ure.domain.repository.NidUreRepository
import com.navercorp.nid.login.ure.domain.vo.NidVerificationRequestResult
import okhttp3.RequestBody

/**
 * NidUreRepositoryImpl
 *
 * @property localDataSource
 * @property remoteDataSource
 * @constructor Create instance of [NidUreRepositoryImpl]
 */
internal class NidUreRepositoryImpl(
    private val localDataSource: NidUreLocalDataSource,
    private val remoteDataSource: NidUreRemoteDataSource,
) : NidUreRepository {
    /**
     * Set consent status
     *
     * @param id
     * @param idNo
     * @param value
     */
    override fun setConsentStatus(
        id: String,
        idNo: String,
        value: String,
    ) = localDataSource.setConsentStatus(id, idNo, value)

    /**
     * Get consent status
     *
     * @param id
     * @param idNo
     * @return
     */
    override fun getConsentStatus(
        id: String,
        idNo: String,
    ): Boolean = localDataSource.getConsentStatus(id, idNo)

    /**
     * Get device phone number
     *
     * @return
     */
    override fun getPhoneNumber(): String = localDataSource.getPhoneNumber()

    /**
     * Is restore via BST
     *
     * @param id
     * @return
     */
    override fun isRestoreViaBST(id: String): Boolean = localDataSource.isRestoreViaBST(id)

    /**
     * Request ure verification
     *
     * @param loginCookie
     * @param userAgent
     * @param sessionKey
     * @param uniqueId
     * @param encryptedServerTime
     * @param factorList
     * @return
     */
    override suspend fun requestUreVerification(
        loginCookie: String,
        userAgent: String,
        sessionKey: String,
        uniqueId: String,
        encryptedServerTime: String,
        factorList: RequestBody,
    ): NidVerificationRequestResult =
        remoteDataSource.requestUreVerification(
            loginCookie = loginCookie,
            userAgent = userAgent,
            sessionKey = sessionKey,
            uniqueId = uniqueId,
            encryptedServerTime = encryptedServerTime,
            factorList = factorList,
        )
}
