/*
 * Runs the post-logout step on a LoginResult, then reports that same LoginResult to an optional
 * connection callback together with the client id.
 */
package com.navercorp.nid.login.network.repository

import android.content.Context
import com.navercorp.nid.login.api.callback.NaverLoginConnectionCallBack
import com.navercorp.nid.login.api.model.LoginResult

internal class LogoutResultCallbackCall(
    private val loginResult: LoginResult,
    private val context: Context,
    private val clientId: String,
    private val callback: NaverLoginConnectionCallBack?,
) {
    suspend operator fun invoke() {
        loginResult.processAfterLogout(
            context,
            false,
            false,
            clientId,
            null
        )

        // The callback fires only after processAfterLogout returns; a null callback skips
        // reporting.
        callback?.onResult(
            null,
            clientId,
            loginResult
        )
    }
}
