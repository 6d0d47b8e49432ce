/*
 * Implements LoginLocalDataSource by passing each call on to process-wide stores: the
 * NidLoginPreferenceManager and IDPPreferenceManager preference objects, and NidAccountManager or
 * the Android AccountManager. The class has no fields of its own, so every instance reads and
 * writes the same shared state. The last-try user id, access token and provider are written and
 * read through the same properties, so a load returns what the matching save stored. Every method
 * runs synchronously except removeAccount, which suspends because it may wait on the
 * AccountManager.
 */
package com.navercorp.nid.login.data.local

import android.accounts.Account
import android.accounts.AccountManager
import com.navercorp.nid.NidAppContext
import com.navercorp.nid.account.NidAccountConstants
import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.idp.IDPPreferenceManager
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.R
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.model.LoginFailType
import com.navercorp.nid.login.domain.datasource.LoginLocalDataSource
import com.navercorp.nid.login.domain.vo.NidLoginInfo
import com.navercorp.nid.login.domain.vo.NidRSAKey
import com.navercorp.nid.login.domain.vo.NidUserInfo
import com.navercorp.nid.preference.NidLoginPreferenceManager
import com.navercorp.nid.utils.AppUtil
import com.navercorp.nid.utils.NidSystemInfo
import com.navercorp.nid.utils.NidTimestamp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 로그인을 처리하기 위해 "로컬 영역" 에서 필요한 작업 요청
 */
class NaverLoginLocalDataSource : LoginLocalDataSource {

    /**
     * A null list from NidAccountManager becomes a new empty list, so callers never receive null.
     */
    override fun getAccountList(): ArrayList<String> {
        return NidAccountManager.getAccountList() ?: arrayListOf()
    }

    override fun initEffectiveId() {
        NidLoginPreferenceManager.accountInfoEffectiveId = null
    }

    override fun initNaverFullId() {
        NidLoginPreferenceManager.accountInfoNaverFullId = null
    }

    override fun saveLastLoginData(naverFullId: String, loginType: LoginType) {
        NidLoginPreferenceManager.setLastLoginData(naverFullId, loginType)
    }

    override fun loadLastTryLoginType(): LoginType {
        return NidLoginPreferenceManager.lastTryLoginType
    }

    override fun saveLastTryUserId(userId: String?) {
        IDPPreferenceManager.lastTryUserId = userId
    }

    override fun saveLastTryAccessToken(accessToken: String?) {
        IDPPreferenceManager.lastTryAccessToken = accessToken
    }

    override fun saveLastTrySimpleId(id: String) {
        NidLoginPreferenceManager.lastTrySimpleId = id
    }

    override fun saveLastTryIDProvider(providerName: String) {
        IDPPreferenceManager.lastTryIdProvider = providerName
    }

    override fun loadLastTryUserId(): String? {
        return IDPPreferenceManager.lastTryUserId
    }

    override fun loadLastTryAccessToken(): String? {
        return IDPPreferenceManager.lastTryAccessToken
    }

    override fun loadLastTryIDProvider(): String? {
        return IDPPreferenceManager.lastTryIdProvider
    }

    override fun saveLastRequestRefreshTime() {
        NidLoginPreferenceManager.lastReqRefreshTime = NidTimestamp.current()
    }

    /**
     * The map is copied into a new HashMap to fit the accountMap parameter, so later changes to
     * the caller's map do not reach the stored copy.
     */
    override fun setConfidentIdToAccountManager(confidentIdMap: Map<String, String>) {
        NidAccountManager.setHasConfidentId(
            context = NidAppContext.ctx,
            accountMap = HashMap(confidentIdMap)
        )
    }

    /**
     * Any failure to register the account is swallowed. Only a SecurityException tells the user,
     * through a toast that names the authenticator app, and every other error passes without
     * notice.
     */
    override fun addAccount(id: String, token: String, tokenSecret: String) {
        val appContext = NidAppContext.ctx
        runCatching {
            NidAccountManager.setAccountOnManager(appContext, id, token, tokenSecret)
        }.onFailure { e ->
            if (e is SecurityException) {
                NidAppContext.toast(
                    String.format(
                        appContext.getString(R.string.nid_simple_id_security_exception),
                        NidAccountManager.getAuthenticatorAppName(appContext)
                    )
                )
            }
        }
    }

    override fun saveNidLoginResult(userInfo: NidUserInfo, loginInfo: NidLoginInfo) {
        NidLoginPreferenceManager.setNidLoginResult(userInfo, loginInfo)
    }

    /**
     * isFromLogin is true only when at least one account is already registered at the moment of
     * this call.
     */
    override fun saveConfidentId(effectiveId: String, confidentId: String) {
        NidAccountManager.setHasConfidentId(
            context = NidAppContext.ctx,
            effectiveId = effectiveId,
            hasConfidentId = true, confidentId = confidentId,
            isFromLogin = NidAccountManager.getAccountCount() > 0
        )
    }

    /**
     * The flag is written only when it is currently true, which skips a redundant preference
     * write.
     */
    override fun disableSingleSignOn() {
        NidLoginPreferenceManager.let {
            if (it.needSSOLogin) {
                it.needSSOLogin = false
            }
        }
    }

    override fun invalidateTokenOnAccount(id: String) {
        NidAccountManager.invalidateToken(id)
    }

    override fun saveLastLoginFailed(loginFailType: LoginFailType) {
        NidLoginPreferenceManager.lastLoginFailed = loginFailType
    }

    override fun saveNidRSAKey(key: String, e: String, n: String, issueTime: Long) {
        NidLoginPreferenceManager.setRSAKey(key, e, n, issueTime)
    }

    /**
     * Reads the stored key and copies its publicKey, exponent and publicKeyName into a NidRSAKey,
     * in that constructor order.
     */
    override fun loadNidRSAKey(): NidRSAKey {
        return NidLoginPreferenceManager.rSAKey.run {
            NidRSAKey(publicKey, exponent, publicKeyName)
        }
    }

    override fun getNidRSAKeyIssueTime(): Long {
        return NidLoginPreferenceManager.rsaKeyIssueTime
    }

    /**
     * Clears the key by overwriting it with empty strings and a zero issue time, rather than
     * removing the entries.
     */
    override fun deleteNidRSAKey() {
        NidLoginPreferenceManager.setRSAKey("", "", "", 0L)
    }

    override fun loadSameLoginEnvironment(): Boolean {
        return NidLoginPreferenceManager.isSameLoginEnv
    }

    /**
     * The id and the current timestamp are saved together, so they always describe the same login.
     */
    override fun saveLastLoginSuccessId(effectiveId: String) {
        NidLoginPreferenceManager.lastLoginSuccessId = effectiveId
        NidLoginPreferenceManager.lastLoginSuccessTimestamp = NidTimestamp.current()
    }

    override fun saveLastSuccessSimpleId(id: String) {
        NidLoginPreferenceManager.lastSuccessSimpleId = id
    }

    /**
     * isAuthenticatorApp compares this app's name from AppUtil with the authenticator package
     * name. Under battery optimization, and outside that app, the account is removed at once with
     * no result. Otherwise the removal goes through the authenticator and this call suspends until
     * it finishes.
     */
    override suspend fun removeAccount(accountName: String) {
        val context = NidAppContext.ctx
        val authenticatorPackageName = NidAccountManager.getAuthenticatorPackageName(context)
        val isAuthenticatorApp =
            AppUtil.getApplicationName(context) == authenticatorPackageName

        val accountManager = AccountManager.get(context)
        val accountToDelete = Account(accountName, NidAccountConstants.ACCOUNT_TYPE)

        if (NidSystemInfo.isBatteryOptimization() && !isAuthenticatorApp) {
            // 배터리 최적화 상태이고 인증 앱이 아니면 계정을 바로 삭제한다.
            accountManager.removeAccountExplicitly(accountToDelete)
        } else {
            val future = accountManager.removeAccount(accountToDelete, null, null, null)
            // future.result blocks until the authenticator answers, so it is read on
            // Dispatchers.IO to keep the caller's thread free. Nothing here catches its
            // exceptions, so they reach the caller.
            val result = withContext(Dispatchers.IO) {
                future.result
            }
            NidLog.d(TAG, "result : $result")
        }
    }

    companion object {
        /**
         * Log tag used for the removal result.
         */
        const val TAG = "NidLoginLocalDataSource"
    }
}
