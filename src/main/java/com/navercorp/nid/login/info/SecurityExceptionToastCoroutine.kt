/*
 * Shows a toast built from the security-exception string template, with the authenticator app's
 * name put into its placeholder.
 */
package com.navercorp.nid.login.info

import com.navercorp.nid.NidAppContext
import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.login.R
import kotlinx.coroutines.CoroutineScope

class SecurityExceptionToastCoroutine(
    private val activity: NidLoginInfoActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // String.format uses the default locale.
        val msg = String.format(
            NidAppContext.getString(R.string.nid_simple_id_security_exception),
            NidAccountManager.getAuthenticatorAppName(activity)
        )
        NidAppContext.toast(msg)
    }
}
