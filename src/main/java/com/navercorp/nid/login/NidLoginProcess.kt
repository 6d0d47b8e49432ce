/*
 * Runs the bookkeeping around each login attempt: before a request it broadcasts a local "started"
 * event and records the simple-login id being tried, and after a result it saves simple-login
 * accounts and confident ids, invalidates tokens on OAuth failures, broadcasts "finished" and
 * triggers a backup. The after-login path resolves the effective id from the result first, falling
 * back to the id the caller tried, and uses that id for every later token and account step. The
 * find-id and BS-token flows feed into the same steps, and state is shared through the account
 * manager and login preferences.
 */
package com.navercorp.nid.login

import android.content.Context
import android.content.Intent
import androidx.annotation.Keep
import androidx.annotation.NonNull
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.navercorp.nid.NidAppContext
import com.navercorp.nid.account.NaverAccount
import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.NaverNidConnection
import com.navercorp.nid.login.api.callback.CheckConfidentIdCallback
import com.navercorp.nid.login.api.model.LoginBSTokenDto
import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.login.api.model.ResponseData
import com.navercorp.nid.login.cookie.NidCookieManager
import com.navercorp.nid.preference.NidLoginPreferenceManager

object NidLoginProcess {

    const val TAG = "NidLoginProcess"

    /**
     * Shortcut for the full overload, passing false as the account-disabled flag.
     */
    fun processAfterLoginOnCallbackResult(
        context: Context, loginType: LoginType, @NonNull tryId: String, loginResult: LoginResult
    ) {
        processAfterLoginOnCallbackResult(context, false, loginType, tryId, loginResult)
    }

    fun processAfterLoginOnCallbackResult(
        context: Context,
        isLoginStopOnAccountDisabled: Boolean,
        loginType: LoginType,
        @NonNull tryId: String,
        loginResult: LoginResult
    ) {
        // Prefers the server-reported effective id; an empty string becomes null through takeIf
        // and falls back to tryId, and any exception while reading the account info also yields
        // tryId.
        val tryIdRealForTokenPurposes = try {
            loginResult.mAccountInfo.mEffectiveId.takeIf { !it.isNullOrEmpty() } ?: tryId
        } catch (e: Exception) {
            NidLog.w(TAG, e)
            tryId
        }

        if (loginResult.isLoginSuccess) {
            // Account and confident-id saving only run for login types marked as simple login.
            if (loginType.isSimpleLogin) {
                // check signing-info
                val isOtherSigningApp = NLoginConfigurator.isOtherSigningApp()
                // When the configurator reports a different signing app, the account is not
                // written to the account manager, but the confident id below is still saved.
                if (isOtherSigningApp) {
                    NidLog.d(TAG, "isOtherSigningApp is true")
                } else {
                    NidLog.d(TAG, "isOtherSigningApp is false")
                    saveSimpleLoginAccount(context, loginType, loginResult, tryIdRealForTokenPurposes)
                }

                saveConfidentIdFromResult(context, loginType, loginResult)

                // Only token-style logins update the last-success id; other simple-login types
                // leave it unchanged.
                if (LoginType.GET_TOKEN == loginType || LoginType.TOKEN == loginType) {
                    NidLoginPreferenceManager.lastSuccessSimpleId = tryIdRealForTokenPurposes
                }
            }
        } else if (loginResult.isLoginFail) {
            // A token is invalidated only when the login type allows it and the result code is
            // exactly OAUTH_FAULT; other failure codes keep the stored token.
            if (loginType.isMakeTokenInvalidWhenAuthFail) {
                if (LoginResult.LoginResultType.OAUTH_FAULT == loginResult.mLoginResultInfo.mResultCode) {
                    NidAccountManager.invalidateToken(tryIdRealForTokenPurposes)
                }
            }
        }

        // The broadcast is limited to this app's package through setPackage, and a failure to send
        // is logged rather than thrown, so the backup step below still runs.
        if (loginType.isSaveResult) {
            try {
                LocalBroadcastManager.getInstance(context)
                    .sendBroadcast(Intent("com.nhn.android.nid.login.finished").setPackage(context.packageName))
            } catch (e: Exception) {
                NidLog.w(TAG, e)
            }
        }

        if (loginResult.isLoginSuccess) {
            // BS-token logins skip the backup.
            if (loginType != LoginType.BS_TOKEN_LOGIN) {
                NidLoginManager.backup()
            }
        }
    }

    /**
     * Must run before the request starts; tryId may be null, as in the BS-token flow.
     */
    fun processBeforeLoginOnCallbackRequestStart(context: Context, loginType: LoginType, tryId: String?) {
        if (loginType.isSaveResult) {
            try {
                val intent = Intent("com.nhn.android.nid.login.started")
                // Extras describing the current session are attached only when someone is already
                // logged in; otherwise the broadcast carries no extras.
                if (NidLoginManager.isLoggedIn()) {
                    intent.putExtra("id", NidLoginManager.getEffectiveId())
                    intent.putExtra("fid", NaverAccount.getRidOfNaverEmail(NidLoginManager.naverFullId))
                    intent.putExtra("try_id", NaverAccount.getEffectiveIdFromFullId(NaverAccount.getRidOfNaverEmail(tryId)))
                    intent.putExtra("cookie", NidLoginManager.getCookie())
                }
                intent.setPackage(context.packageName)
                LocalBroadcastManager.getInstance(context)
                    .sendBroadcast(intent)
            } catch (e: Exception) {
                NidLog.w(TAG, e)
            }
        }
        // Stored so a later step can tell which simple-login id was being tried.
        if (loginType.isSimpleLogin) {
            NidLoginPreferenceManager.lastTrySimpleId = tryId
        }
    }

    /**
     * Handles the result of a login from the find-id flow with the application context, repeating
     * the success and failure steps of the callback-result method but with no broadcast and no
     * backup.
     */
    fun processAfterFindIdLogin(loginResult: LoginResult) {
        val context = NidAppContext.ctx
        val loginType = LoginType.FIND_ID_LOGIN
        if (loginType.isSimpleLogin) {
            NidLoginPreferenceManager.lastTrySimpleId = null
        }

        loginResult.processAfterLogin(NidAppContext.ctx, true, false, "", loginType)
        // Falls back to the result's own id instead of a caller-supplied id, since this flow has
        // none.
        val tryId = try {
            loginResult.mAccountInfo.mEffectiveId.takeIf { !it.isNullOrEmpty() } ?: loginResult.mAccountInfo.resultId
        } catch (e: Exception) {
            NidLog.w(TAG, e)
            loginResult.mAccountInfo.resultId
        }

        if (loginResult.isLoginSuccess) {
            if (loginType.isSimpleLogin) {
                // check signing-info
                if (NLoginConfigurator.isOtherSigningApp()) {
                    NidLog.d(TAG, "isOtherSigningApp is true")
                } else {
                    NidLog.d(TAG, "isOtherSigningApp is false")

                    saveSimpleLoginAccount(context, loginType, loginResult, tryId)
                }
                saveConfidentIdFromResult(context, loginType, loginResult)

                if (LoginType.GET_TOKEN == loginType || LoginType.TOKEN == loginType) {
                    NidLoginPreferenceManager.lastSuccessSimpleId = tryId
                }
            }
        } else if (loginResult.isLoginFail) {
            if (loginType.isMakeTokenInvalidWhenAuthFail) {
                if (LoginResult.LoginResultType.OAUTH_FAULT == loginResult.mLoginResultInfo.mResultCode) {
                    NidAccountManager.invalidateToken(tryId)
                }
            }
        }
    }

    /**
     * confidentid 를 셋팅한다.
     */
    fun processAfterLoginForConfidentId(context: Context, accountId: String?, confidentId: String?) {
        // A null or empty confident id is ignored; the last argument tells the manager whether any
        // account already exists.
        if (!confidentId.isNullOrEmpty()) {
            NidAccountManager.setHasConfidentId(context, accountId, true, confidentId, NidAccountManager.getAccountCount() > 0)
        }
    }

    private fun saveSimpleLoginAccount(
        context: Context, loginType: LoginType, loginResult: LoginResult, tryIdRealForTokenPurposes: String
    ) {
        // Nothing is saved unless the login type saves simple tokens and the account manager
        // accepts another account for this id.
        if (loginType.isSaveSimpleToken) {
            if (NidAccountManager.isAbleAddingSimpleLoginAccount(context, tryIdRealForTokenPurposes)) {
                var token = loginResult.mLoginResultInfo.mResultToken
                var tokenSecret = loginResult.mLoginResultInfo.mResultTokenSecret
                if (LoginDefine.DEVELOPER_VERSION) NidLog.d(TAG, "loginType:$loginType")

                try {
                    // Token and secret each fall back from the result value to the stored value
                    // for this id, and then to a fixed placeholder built from the service name and
                    // version, so an empty string is never passed on.
                    token = token.takeIf { !it.isNullOrEmpty() } ?: NidAccountManager.getToken(tryIdRealForTokenPurposes).takeIf { !it.isNullOrEmpty() } ?: "EmptyBy" + LoginDefine.SVC + "_" + LoginDefine.VERSION
                    tokenSecret = tokenSecret.takeIf { !it.isNullOrEmpty() } ?: NidAccountManager.getTokenSecret(tryIdRealForTokenPurposes).takeIf { !it.isNullOrEmpty() } ?: "EmptyBy" + LoginDefine.SVC + "_" + LoginDefine.VERSION

                    NidAccountManager.setAccountOnManager(
                        context, tryIdRealForTokenPurposes, token, tokenSecret
                    )

                    // bs_token restore 처리
                    if (LoginType.BS_TOKEN_LOGIN == loginType) {
                        NidAccountManager.setRestoredBST(tryIdRealForTokenPurposes)
                    }
                } catch (e: SecurityException) {
                    NidLog.w(TAG, e)
                    NidAppContext.toast(context.getString(R.string.nid_simple_id_security_exception).format(NidAccountManager.getAuthenticatorAppName(context)))
                }
            }
        }
    }

    /**
     * Saves the confident id carried in the result and returns early; only when there is none, or
     * reading it throws, do SNS logins instead ask the server to check confident ids for all
     * stored accounts.
     */
    private fun saveConfidentIdFromResult(context: Context, loginType: LoginType, loginResult: LoginResult) {
        try {
            loginResult.mAccountInfo.mConfidentId.takeIf { !it.isNullOrEmpty() }?.let {
                processAfterLoginForConfidentId(context, loginResult.mAccountInfo.mEffectiveId, it)
                return
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (LoginType.SNS_LOGIN == loginType) {
            NaverNidConnection().requestCheckConfidentId(context, true, NidAccountManager.getAccountList(), false, object : CheckConfidentIdCallback(context) {
                override fun onResult(result: ResponseData) {
                    super.onResult(result)
                }
            })
        }
    }

    @Keep
    fun getLoginSuccessMessage(context: Context): String {
        // Ids longer than six characters are cut to six plus an ellipsis, for example "abcdefgh"
        // becomes "abcdef...", and "abc" stays as it is; a null id becomes an empty string.
        val id = NidLoginManager.getEffectiveId() ?: ""
        val editId = if (id.length > 6) "${id.subSequence(0, 6)}..." else id
        return context.getString(R.string.nid_simple_toast_login_success).format(editId)
    }

    /**
     * Saves the login info of a BS token login response and adds simple-login accounts for its simple tokens.
     *
     * @param context context
     * @param result LoginBSTokenDto
     */
    fun processAfterBSTokenLogin(context: Context, result: LoginBSTokenDto, cookies: Map<String, List<String>>) {
        // The order matters: the start broadcast, then the cookies, then the result processing for
        // the main user, and only then the extra accounts from the simple-token list.
        val loginType = LoginType.BS_TOKEN_LOGIN
        processBeforeLoginOnCallbackRequestStart(context, loginType, null)

        val cookieList: MutableList<String> = ArrayList<String>()
        val cookie: List<String> = NidCookieManager.getInstance().getCookieFromHeader(cookies)
        cookieList.addAll(cookie)
        // The cookies from the response headers are stored under the BS login endpoint so that
        // later requests carry the new session.
        NidCookieManager.getInstance().setCookie(NidCookieManager.URI_HTTPS_NID_NAVER + "/login/api/bs", cookieList)

        val loginResult = LoginResult().apply { setLoginResultData(result) }
        loginResult.processAfterLogin(context, true, true, "", loginType)
        processAfterLoginOnCallbackResult(context, loginType, result.userInfo.id, loginResult)

        // Set only after the main account has been processed, even if some extra accounts below
        // fail to be added.
        NidLoginPreferenceManager.isSuccessRestoreAccount = true

        // The main user was already saved through the callback-result path, so its entry is
        // skipped here.
        result.simpleTokenList.forEach { simpleToken ->
            if (simpleToken.id == result.userInfo.id) return@forEach

            // login 후 모든 simple_token 값들에 대해서 simple-login 계정을 추가 한다.
            if (NidAccountManager.isAbleAddingSimpleLoginAccount(context, simpleToken.id)) {
                if (LoginDefine.DEVELOPER_VERSION) NidLog.d(TAG, "loginType:$loginType")
                try {
                    // Each extra account is marked as restored from the BS token, and a security
                    // exception only skips that account.
                    NidAccountManager.setAccountOnManager(context, simpleToken.id, simpleToken.simpleToken, simpleToken.simpleTokenSecret)
                    NidAccountManager.setRestoredBST(simpleToken.id)
                } catch (e: SecurityException) {
                    NidLog.w(TAG, e)
                    NidAppContext.toast(context.getString(R.string.nid_simple_id_security_exception).format(NidAccountManager.getAuthenticatorAppName(context)))
                }
            }

            // login 후 모든 confident-id 값들에 대해서 confident-id 값을 추가 한다.
            try {
                // A failure while saving one token's confident id is printed and the loop moves on
                // to the next token.
                simpleToken.confidentId.takeIf { !it.isNullOrEmpty() }?.let { confidentId ->
                    processAfterLoginForConfidentId(context, simpleToken.id, confidentId)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
