/*
 * Asks NidAccountManager to remove the account named accountName and hands over both callbacks
 * from DeleteTokenCoroutine. It returns nothing, so the caller learns the removal outcome only
 * through those callbacks.
 */
package com.navercorp.nid.login.simple

import android.accounts.AccountManagerCallback
import android.os.Bundle
import com.navercorp.nid.account.NidAccountManager

internal class RemoveAccountCoroutine(
    private val activity: NidSimpleLoginActivity,
    private val accountName: String,
    private val removeCallback: AccountManagerCallback<Boolean>,
    private val removeErrorCallback: AccountManagerCallback<Bundle>,
) {
    fun invoke() {
        NidAccountManager.removeAccount(
            activity,
            accountName,
            true,
            removeCallback,
            removeErrorCallback,
            null
        )
    }
}
