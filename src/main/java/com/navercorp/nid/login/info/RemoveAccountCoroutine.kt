/*
 * Passes an account removal request and both result callbacks to NidAccountManager.
 * DeleteAccountCoroutine runs it on the IO dispatcher.
 */
package com.navercorp.nid.login.info

import android.accounts.AccountManagerCallback
import android.os.Bundle
import com.navercorp.nid.account.NidAccountManager
import kotlinx.coroutines.CoroutineScope

class RemoveAccountCoroutine(
    private val activity: NidLoginInfoActivity,
    private val accountName: String,
    private val callback: AccountManagerCallback<Boolean>,
    private val fallbackCallback: AccountManagerCallback<Bundle>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // accountName holds the accountId given to DeleteAccountCoroutine.
        NidAccountManager.removeAccount(
            activity, accountName,
            true, callback, fallbackCallback, null
        )
    }
}
