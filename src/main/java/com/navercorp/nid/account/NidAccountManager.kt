package com.navercorp.nid.account

import android.accounts.Account
import android.accounts.AccountManager
import android.accounts.AccountManagerCallback
import android.app.Activity
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.os.Handler
import androidx.annotation.Keep
import com.navercorp.nid.NidAppContext
import com.navercorp.nid.log.NidLog

/**
 * The simple-login accounts: one Android account a signed-in id, of the type the manifest's
 * authenticator declares, holding the id's login token and its secret. Without a token an account
 * stays listed but cannot log in by itself.
 */
@Keep
object NidAccountManager {
    private const val TAG = "NidAccountManager"
    private const val MAX_ACCOUNT_COUNT = 3

    private const val KEY_TOKEN_SECRET = "token_secret"
    private const val KEY_TOKEN_CREATED = "token_created"
    private const val KEY_CONFIDENT_ID = "confident_id"
    private const val KEY_RESTORED_BST = "restored_bst"
    private const val KEY_LAST_REQ_CHECK_CONFIDENT_ID = "last_req_check_confident_id"
    private const val AUTH_TOKEN_TYPE = "token"

    private val accountManager: AccountManager
        get() = AccountManager.get(NidAppContext.ctx)

    private fun accountOf(id: String?): Account? =
        if (id.isNullOrEmpty()) null else accountManager.getAccountsByType(NidAccountConstants.ACCOUNT_TYPE)
            .firstOrNull { it.name == id }

    @JvmStatic
    fun init() {
        NidLog.d(TAG, "init() accounts : ${getAccountCount()}")
    }

    @JvmStatic
    fun getAccountList(): ArrayList<String> =
        accountManager.getAccountsByType(NidAccountConstants.ACCOUNT_TYPE).mapTo(ArrayList()) { it.name }

    @JvmStatic
    fun getAccountCount(): Int = accountManager.getAccountsByType(NidAccountConstants.ACCOUNT_TYPE).size

    @JvmStatic
    fun isSharedLoginId(id: String?): Boolean = accountOf(id) != null

    /**
     * Adds the account, or renews the token of an account already there.
     */
    @JvmStatic
    fun setAccountOnManager(context: Context, id: String, token: String, tokenSecret: String) {
        val account = accountOf(id) ?: Account(id, NidAccountConstants.ACCOUNT_TYPE).also {
            AccountManager.get(context).addAccountExplicitly(it, null, null)
        }
        val manager = AccountManager.get(context)
        manager.setAuthToken(account, AUTH_TOKEN_TYPE, token)
        manager.setUserData(account, KEY_TOKEN_SECRET, tokenSecret)
        manager.setUserData(account, KEY_TOKEN_CREATED, (System.currentTimeMillis() / 1000).toString())
    }

    @JvmStatic
    fun getToken(id: String?): String? = accountOf(id)?.let { accountManager.peekAuthToken(it, AUTH_TOKEN_TYPE) }

    @JvmStatic
    fun getTokenSecret(id: String?): String? = accountOf(id)?.let { accountManager.getUserData(it, KEY_TOKEN_SECRET) }

    @JvmStatic
    fun getTokenCreatedTimeStamp(id: String?): Long =
        accountOf(id)?.let { accountManager.getUserData(it, KEY_TOKEN_CREATED)?.toLongOrNull() } ?: 0L

    @JvmStatic
    fun isValidToken(id: String?): Boolean = !getToken(id).isNullOrEmpty() && !getTokenSecret(id).isNullOrEmpty()

    @JvmStatic
    fun isAutoLogin(id: String?): Boolean = isValidToken(id)

    @JvmStatic
    fun invalidateToken(id: String?) {
        val account = accountOf(id) ?: return
        accountManager.invalidateAuthToken(NidAccountConstants.ACCOUNT_TYPE, getToken(id))
        accountManager.setUserData(account, KEY_TOKEN_SECRET, null)
    }

    /**
     * The id an SSO login may use: the first account that can still log in.
     */
    @JvmStatic
    fun getSSOAccountId(): String? = getAccountList().firstOrNull { isValidToken(it) }

    @JvmStatic
    fun isAbleAddingSimpleLoginAccount(context: Context): Boolean = getAccountCount() < MAX_ACCOUNT_COUNT

    @JvmStatic
    fun isAbleAddingSimpleLoginAccount(context: Context, accountId: String?): Boolean =
        isSharedLoginId(accountId) || isAbleAddingSimpleLoginAccount(context)

    /**
     * Removes the account (removeAccount) or, with removeAccount false, only its token.
     */
    @JvmStatic
    @JvmOverloads
    fun removeAccount(
        activity: Activity,
        id: String?,
        removeAccount: Boolean,
        callback: AccountManagerCallback<Boolean>? = null,
        fallbackCallback: AccountManagerCallback<Bundle>? = null,
        handler: Handler? = null,
    ) {
        val account = accountOf(id) ?: return
        if (!removeAccount) {
            invalidateToken(id)
            return
        }
        if (callback != null) {
            @Suppress("DEPRECATION")
            accountManager.removeAccount(account, callback, handler)
        } else {
            accountManager.removeAccount(account, activity, fallbackCallback, handler)
        }
    }

    @JvmStatic
    fun setHasConfidentId(
        context: Context,
        effectiveId: String?,
        hasConfidentId: Boolean,
        confidentId: String?,
        isFromLogin: Boolean,
    ) {
        val account = accountOf(effectiveId) ?: return
        AccountManager.get(context).setUserData(account, KEY_CONFIDENT_ID, if (hasConfidentId) confidentId else null)
    }

    /**
     * Stores the answer of a confident-id check: an id to its confident id, or "n" for none.
     */
    @JvmStatic
    fun setHasConfidentId(context: Context, accountMap: HashMap<String, String>) {
        accountMap.forEach { (id, confidentId) ->
            setHasConfidentId(context, id, confidentId != "n", confidentId, false)
        }
        accountManager.getAccountsByType(NidAccountConstants.ACCOUNT_TYPE).forEach {
            accountManager.setUserData(it, KEY_LAST_REQ_CHECK_CONFIDENT_ID, (System.currentTimeMillis() / 1000).toString())
        }
    }

    @JvmStatic
    fun hasConfidentId(): Boolean =
        accountManager.getAccountsByType(NidAccountConstants.ACCOUNT_TYPE).any { !accountManager.getUserData(it, KEY_CONFIDENT_ID).isNullOrEmpty() }

    @JvmStatic
    fun getLastReqCheckConfidentIdTimestamp(): Long =
        accountManager.getAccountsByType(NidAccountConstants.ACCOUNT_TYPE)
            .maxOfOrNull { accountManager.getUserData(it, KEY_LAST_REQ_CHECK_CONFIDENT_ID)?.toLongOrNull() ?: 0L } ?: 0L

    @JvmStatic
    fun setRestoredBST(id: String?) {
        accountOf(id)?.let { accountManager.setUserData(it, KEY_RESTORED_BST, "true") }
    }

    @JvmStatic
    fun isRestoredBST(id: String?): Boolean = accountOf(id)?.let { accountManager.getUserData(it, KEY_RESTORED_BST) } == "true"

    @JvmStatic
    fun isAgreedUreConsent(id: String?, key: String): Boolean =
        accountOf(id)?.let { accountManager.getUserData(it, key) } == "true"

    @JvmStatic
    fun setAgreedUreConsent(id: String?, key: String, value: String) {
        accountOf(id)?.let { accountManager.setUserData(it, key, value) }
    }

    /**
     * The package of the app that holds the accounts of this type, or null when none declares it.
     */
    @JvmStatic
    fun getAuthenticatorPackageName(context: Context): String? =
        AccountManager.get(context).authenticatorTypes.firstOrNull { it.type == NidAccountConstants.ACCOUNT_TYPE }?.packageName

    @JvmStatic
    fun getAuthenticatorAppName(context: Context): String {
        val packageName = getAuthenticatorPackageName(context) ?: context.packageName
        return runCatching {
            val pm = context.packageManager
            pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString()
        }.getOrDefault(packageName)
    }

    /**
     * Simple login is verified when this app itself holds the accounts.
     */
    @JvmStatic
    fun isSimpleLoginVerified(context: Context): Boolean = getAuthenticatorPackageName(context) == context.packageName

    @JvmStatic
    fun isAnyAuthenticatorOnInternalMem(context: Context): Boolean {
        val packageName = getAuthenticatorPackageName(context) ?: return false
        return runCatching {
            context.packageManager.getApplicationInfo(packageName, 0).flags and ApplicationInfo.FLAG_EXTERNAL_STORAGE == 0
        }.getOrDefault(false)
    }
}
