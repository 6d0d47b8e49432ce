/*
 * Implements LoginRepository by passing each call to one of two data sources: the local one for
 * stored login state and the remote one for network requests. The local source covers last-tried
 * and last-successful IDs, login type, access token, account list, RSA key and confident IDs. The
 * remote source covers ID status, confident-ID checks, login, logout and token deletion. The only
 * change this class makes to a value is turning the stored provider name into an NidIDPType.
 */
package com.navercorp.nid.login.data.repository

import com.navercorp.nid.idp.domain.vo.NidIDPType
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.model.LoginFailType
import com.navercorp.nid.login.domain.datasource.LoginLocalDataSource
import com.navercorp.nid.login.domain.datasource.LoginRemoteDataSource
import com.navercorp.nid.login.domain.repository.LoginRepository
import com.navercorp.nid.login.domain.vo.NidConfidentIdList
import com.navercorp.nid.login.domain.vo.NidDeleteToken
import com.navercorp.nid.login.domain.vo.NidIdStatusData
import com.navercorp.nid.login.domain.vo.NidLoginInfo
import com.navercorp.nid.login.domain.vo.NidLoginResult
import com.navercorp.nid.login.domain.vo.NidLogoutResult
import com.navercorp.nid.login.domain.vo.NidRSAKey
import com.navercorp.nid.login.domain.vo.NidUserInfo

import okhttp3.RequestBody

/**
 * Both sources are supplied by the caller. This class keeps no state of its own, so every save
 * followed by a load depends only on how localDataSource stores the value.
 */
class NaverLoginRepository(
    private val localDataSource: LoginLocalDataSource,
    private val remoteDataSource: LoginRemoteDataSource
) : LoginRepository {

    override fun initNaverFullId() {
        localDataSource.initNaverFullId()
    }

    override fun initEffectiveId() {
        localDataSource.initEffectiveId()
    }

    override fun saveLastSuccessSimpleId(id: String) {
        localDataSource.saveLastSuccessSimpleId(id)
    }

    override fun saveLastTrySimpleId(id: String) {
        localDataSource.saveLastTrySimpleId(id)
    }

    override fun saveLastTryUserId(userId: String?) {
        localDataSource.saveLastTryUserId(userId)
    }

    override fun loadLastTryUserId(): String? =
        localDataSource.loadLastTryUserId()

    override fun saveLastTryIDProvider(providerName: String) {
        localDataSource.saveLastTryIDProvider(providerName)
    }

    /**
     * The local source returns a raw provider name, and NidIDPType.from maps it to the typed
     * value. This is the one place where the repository changes a result.
     */
    override fun loadLastTryIDProvider(): NidIDPType =
        NidIDPType.from(localDataSource.loadLastTryIDProvider())

    override fun saveLastTryAccessToken(accessToken: String?) {
        localDataSource.saveLastTryAccessToken(accessToken)
    }

    override fun loadLastTryAccessToken(): String? =
        localDataSource.loadLastTryAccessToken()

    override fun saveLastRequestRefreshTime() {
        localDataSource.saveLastRequestRefreshTime()
    }

    override fun saveLastLoginSuccessId(effectiveId: String) {
        localDataSource.saveLastLoginSuccessId(effectiveId)
    }

    override fun saveLastLoginFailed(loginFailType: LoginFailType) {
        localDataSource.saveLastLoginFailed(loginFailType)
    }

    override fun disableSingleSignOn() {
        localDataSource.disableSingleSignOn()
    }

    override fun saveLastLoginData(naverFullId: String, loginType: LoginType) {
        localDataSource.saveLastLoginData(naverFullId, loginType)
    }

    override fun saveNidLoginResult(userInfo: NidUserInfo, loginInfo: NidLoginInfo) {
        localDataSource.saveNidLoginResult(userInfo, loginInfo)
    }

    override fun getAccountList(): ArrayList<String> =
        localDataSource.getAccountList()

    override fun addAccount(id: String, token: String, tokenSecret: String) {
        localDataSource.addAccount(id, token, tokenSecret)
    }

    /**
     * Unlike addAccount, removing an account is a suspend call, so it can only be invoked from a
     * coroutine.
     */
    override suspend fun removeAccount(effectiveId: String) {
        localDataSource.removeAccount(effectiveId)
    }

    override fun loadSameLoginEnvironment(): Boolean =
        localDataSource.loadSameLoginEnvironment()

    override fun loadLastTryLoginType(): LoginType =
        localDataSource.loadLastTryLoginType()

    override fun loadNidRSAKey(): NidRSAKey =
        localDataSource.loadNidRSAKey()

    /**
     * The issue time is stored together with the key parts and can be read back on its own through
     * getNidRSAKeyIssueTime.
     */
    override fun saveNidRSAKey(key: String, e: String, n: String, issueTime: Long) {
        localDataSource.saveNidRSAKey(key, e, n, issueTime)
    }

    override fun deleteNidRSAKey() {
        localDataSource.deleteNidRSAKey()
    }

    override fun getNidRSAKeyIssueTime(): Long =
        localDataSource.getNidRSAKeyIssueTime()

    override fun saveConfidentId(effectiveId: String, confidentId: String) {
        localDataSource.saveConfidentId(effectiveId, confidentId)
    }

    /**
     * Forwards to the local source's account-level invalidation. The name differs from the
     * repository method, so search for invalidateTokenOnAccount when tracing this call.
     */
    override fun invalidateToken(id: String) {
        localDataSource.invalidateTokenOnAccount(id)
    }

    override fun setConfidentIdToAccountManager(confidentIdMap: Map<String, String>) {
        localDataSource.setConfidentIdToAccountManager(confidentIdMap)
    }

    /**
     * The request body is passed unchanged to the remote getIdStatusList call, which produces the
     * NidIdStatusData result.
     */
    override suspend fun getIdStatusData(config: RequestBody): NidIdStatusData =
        remoteDataSource.getIdStatusList(config)

    override suspend fun checkConfidentId(effectiveId: String): NidConfidentIdList =
        remoteDataSource.checkConfidentId(effectiveId)

    /**
     * Sends an access token, which may be null, together with the nbpKeys map. loginAndGetToken
     * below sends a password in that place and returns the same result type.
     */
    override suspend fun login(
        effectiveId: String,
        accessToken: String?,
        nbpKeys: Map<String, String>
    ): NidLoginResult = remoteDataSource.getLoginResult(effectiveId, accessToken, nbpKeys)

    /**
     * Maps to getLoginResultAndToken on the remote source, with the password and nbpKeys passed
     * through unchanged.
     */
    override suspend fun loginAndGetToken(
        effectiveId: String,
        password: String?,
        nbpKeys: Map<String, String>
    ): NidLoginResult = remoteDataSource.getLoginResultAndToken(effectiveId, password, nbpKeys)

    /**
     * Logout and token deletion each take only the nbpKeys map and return their own result types
     * from the remote source.
     */
    override suspend fun logout(nbpKeys: Map<String, String>): NidLogoutResult =
        remoteDataSource.getLogoutResult(nbpKeys)

    override suspend fun deleteToken(nbpKeys: Map<String, String>): NidDeleteToken =
        remoteDataSource.deleteToken(nbpKeys)
}
