/*
 * Gives the login flow local storage: thin methods read and write login state in
 * NidLoginPreferenceManager and IDPPreferenceManager, and add, invalidate or remove accounts
 * through NidAccountManager and the Android AccountManager. Most methods are single delegations
 * that take the application context from NidAppContext, so the class holds no state of its own.
 * Only removeAccount suspends, moving its blocking wait on the removal future onto the IO
 * dispatcher.
 */
package com.navercorp.nid.login.data.local

import android.accounts.Account
import android.accounts.AccountManager
import android.os.Bundle
import com.navercorp.nid.NidAppContext
import com.navercorp.nid.account.AccountConstants
import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.idp.IDPPreferenceManager
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.R
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.model.LoginFailType
import com.navercorp.nid.login.domain.vo.NidLoginInfo
import com.navercorp.nid.login.domain.vo.NidRSAKey
import com.navercorp.nid.login.domain.vo.NidUserInfo
import com.navercorp.nid.preference.NidLoginPreferenceManager
import com.navercorp.nid.utils.AppUtil
import com.navercorp.nid.utils.NidSystemInfo
import com.navercorp.nid.utils.NidTimestamp
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class NidLoginLocalDataSource {
    fun addAccount(id: String, token: String, tokenSecret: String) {
        val context = NidAppContext.ctx
        // Failures never reach the caller: a SecurityException shows a toast naming the
        // authenticator app, and any other exception is dropped silently.
        runCatching {
            NidAccountManager.setAccountOnManager(context, id, token, tokenSecret)
        }.onFailure {
            if (it is SecurityException) {
                String.format(
                    context.getString(R.string.nid_simple_id_security_exception),
                    NidAccountManager.getAuthenticatorAppName(context)
                ).also(NidAppContext::toast)
            }
        }
    }

    fun deleteNidRSAKey() {
        // Clears the key by storing empty strings and an issue time of 0, so getNidRSAKeyIssueTime
        // reads 0 afterwards.
        NidLoginPreferenceManager.setRSAKey("", "", "", 0)
    }

    fun disableSingleSignOn() {
        // Writes only when the flag is true, so calling this while SSO is already off changes
        // nothing.
        if (NidLoginPreferenceManager.getNeedSSOLogin()) {
            NidLoginPreferenceManager.setNeedSSOLogin(false)
        }
    }

    fun getAccountList(): ArrayList<String> {
        // A null account list becomes a new empty list, so callers never receive null.
        return NidAccountManager.getAccountList() ?: arrayListOf()
    }

    fun getNidRSAKeyIssueTime() = NidLoginPreferenceManager.getRsaKeyIssueTime()

    fun initEffectiveId() {
        NidLoginPreferenceManager.setAccountInfoEffectiveId(null)
    }

    fun initNaverFullId() {
        NidLoginPreferenceManager.setAccountInfoNaverFullId(null)
    }

    fun invalidateTokenOnAccount(id: String) {
        NidAccountManager.invalidateToken(id)
    }

    fun loadLastTryAccessToken() = IDPPreferenceManager.getLastTryAccessToken()

    fun loadLastTryIDProvider() = IDPPreferenceManager.getLastTryIdProvider()

    fun loadLastTryUserId() = IDPPreferenceManager.getLastTryUserId()

    fun loadNidRSAKey(): NidRSAKey {
        // Copies the stored publicKey, exponent and publicKeyName into a NidRSAKey; the issue time
        // is not included and is read separately through getNidRSAKeyIssueTime.
        return NidLoginPreferenceManager.getRSAKey().run {
            NidRSAKey(publicKey, exponent, publicKeyName)
        }
    }

    suspend fun removeAccount(id: String) {
        val context = NidAppContext.ctx
        val naverAppName = NidAccountManager.getAuthenticatorPackageName(context)
        // Compares this app's application name with the authenticator's package name to decide
        // whether the running app is the authenticator.
        val isNaverMainApp = AppUtil.getApplicationName(context) == naverAppName

        // 배터리 최적화 상태이고 인증 앱이 아니면 계정을 바로 삭제
        val am = AccountManager.get(context).apply {
            if (NidSystemInfo.isBatteryOptimization() && !isNaverMainApp) {
                removeAccountExplicitly(Account(id, AccountConstants.ACCOUNT_TYPE))
                // This return exits removeAccount itself, not just the apply block, so the
                // asynchronous removal below is skipped.
                return
            }
        }
        // With no callback or handler, the outcome is obtained only by waiting on the returned
        // future.
        val accountManagerFuture =
            am.removeAccount(Account(id, AccountConstants.ACCOUNT_TYPE), null, null, null)
        // Reading result blocks until removal finishes, so it runs on Dispatchers.IO while the
        // caller suspends; any exception it throws propagates to the caller, and the Bundle is
        // used only for the debug log.
        val result: Bundle = withContext(Dispatchers.IO) { accountManagerFuture.result }

        NidLog.d(TAG, "result : $result")
    }

    fun saveConfidentId(effectiveId: String, confidentId: String) {
        // The id is requested as the default only if the account manager already holds an account:
        // a count of 0 gives false, a count of 2 gives true.
        NidAccountManager.setHasConfidentId(
            context = NidAppContext.ctx,
            id = effectiveId,
            hasConfidentId = true,
            confidentId = confidentId,
            needToSetAsDefault = NidAccountManager.getAccountCount() > 0
        )
    }

    fun saveLastLoginData(naverFullId: String, loginType: LoginType) {
        NidLoginPreferenceManager.setLastLoginData(naverFullId, loginType)
    }

    fun saveLastLoginFailed(loginFailType: LoginFailType) {
        NidLoginPreferenceManager.setLastLoginFailed(loginFailType)
    }

    fun saveLastLoginSuccessId(effectiveId: String) {
        NidLoginPreferenceManager.setLastLoginSuccessId(effectiveId)
        NidLoginPreferenceManager.setLastLoginSuccessTimestamp(NidTimestamp.current())
    }

    fun saveLastRequestRefreshTime() {
        NidLoginPreferenceManager.setLastReqRefreshTime(NidTimestamp.current())
    }

    fun saveLastSuccessSimpleId(id: String) {
        NidLoginPreferenceManager.setLastSuccessSimpleId(id)
    }

    fun saveLastTryAccessToken(accessToken: String?) {
        IDPPreferenceManager.setLastTryAccessToken(accessToken)
    }

    fun saveLastTryIDProvider(providerName: String) {
        IDPPreferenceManager.setLastTryIdProvider(providerName)
    }

    fun saveLastTrySimpleId(id: String) {
        NidLoginPreferenceManager.setLastTrySimpleId(id)
    }

    fun saveLastTryUserId(userId: String?) {
        IDPPreferenceManager.setLastTryUserId(userId)
    }

    fun saveNidLoginResult(
        userInfo: NidUserInfo,
        loginInfo: NidLoginInfo,
    ) {
        NidLoginPreferenceManager.setNidLoginResult(userInfo, loginInfo)
    }

    fun saveNidRSAKey(
        key: String,
        e: String,
        n: String,
        issueTime: Long,
    ) {
        NidLoginPreferenceManager.setRSAKey(key, e, n, issueTime)
    }

    /**
     * Passes the whole id-to-confident-id map in one call, unlike saveConfidentId, which sets a
     * single id.
     */
    fun setConfidentIdToAccountManager(confidentIdMap: Map<String, String>) {
        NidAccountManager.setHasConfidentId(
            context = NidAppContext.ctx,
            idMap = HashMap(confidentIdMap) // HashMap 으로 파라미터 전달
        )
    }

    companion object {
        const val TAG = "NidLoginLocalDataSource"
    }
}
