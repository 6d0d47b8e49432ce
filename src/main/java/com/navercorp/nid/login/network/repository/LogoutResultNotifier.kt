/*
 * Completes a logout. LoginResult first applies its post-logout processing using the context,
 * rememberMe and serviceId. The same LoginResult then goes to the optional callback.
 */
package com.navercorp.nid.login.network.repository

import android.content.Context
import com.navercorp.nid.login.api.callback.NaverLoginConnectionCallBack
import com.navercorp.nid.login.api.model.LoginResult

internal class LogoutResultNotifier(
    private val loginResult: LoginResult,
    private val context: Context,
    private val rememberMe: Boolean,
    private val serviceId: String,
    private val callback: NaverLoginConnectionCallBack?,
) {
    suspend fun notifyResult() {
        // This runs before onResult, so the callback sees the result after processAfterLogout has
        // acted on it.
        loginResult.processAfterLogout(context, true, rememberMe, serviceId, null)
        callback?.onResult(null, serviceId, loginResult)
    }
}
