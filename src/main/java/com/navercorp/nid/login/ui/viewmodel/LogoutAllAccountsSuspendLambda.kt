/*
 * For each id in loginIds that has both a stored token and a token secret, it removes the account
 * and deletes the token with origin. It then checks whether a session is still logged in. If none
 * is, it only refreshes the list and backs up. Otherwise it logs out the effective id, sending
 * start and finish broadcasts through the app context.
 */
package com.navercorp.nid.login.ui.viewmodel

import com.navercorp.nid.NidAppContext
import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.NidLoginManager
import com.navercorp.nid.login.api.LoginRequestReasonForStatistics
import com.navercorp.nid.login.ext.sendLogoutFinishBroadcast
import com.navercorp.nid.login.ext.sendLogoutStartBroadcast
import kotlinx.coroutines.CoroutineScope

// Removes every given account and, if still logged in, logs out the current one.
class LogoutAllAccountsSuspendLambda(
    private val loginIds: List<String>,
    private val viewModel: NidSimpleLoginModalViewModel,
    private val reasonForStatistics: LoginRequestReasonForStatistics,
    private val origin: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        loginIds.forEach { id ->
            val token = NidAccountManager.getToken(id) ?: return@forEach
            val tokenSecret = NidAccountManager.getTokenSecret(id) ?: return@forEach
            viewModel.removeAccount.invoke(id)
            val deleteTokenResult = viewModel.deleteToken.invoke(token, tokenSecret, origin, true)
            NidLog.d("NidSimpleLoginModalViewModel", "deleteToken : $deleteTokenResult")
        }

        // With no logged-in session left there is nothing to log out, so only the list refresh and
        // backup run.
        if (!NidLoginManager.isLoggedIn) {
            viewModel.fetchSimpleLoginIdList()
            NidLoginManager.backup()
            return
        }

        val logoutId = NidLoginManager.getEffectiveId()
        NidAppContext.getCtx().sendLogoutStartBroadcast(logoutId)
        viewModel.logoutPreProcessAssociatedWithCredentials()
        val logoutResult = viewModel.getLogoutResult.invoke(reasonForStatistics)
        NidLog.d("NidSimpleLoginModalViewModel", "logoutResult : $logoutResult")
        // A logout result missing user or login info ends the call here. The start broadcast has
        // already gone out, but the finish broadcast, completion flag and backup do not happen.
        val userInfo = logoutResult.userInfo ?: return
        val loginInfo = logoutResult.loginInfo ?: return

        viewModel.logoutPostProcessAssociatedWithCredentials(userInfo, loginInfo)
        viewModel.logoutPostProcessAssociatedWithID()
        NidAppContext.getCtx().sendLogoutFinishBroadcast()
        viewModel._isLogoutCompleted.value = true
        NidLoginManager.backup()
    }
}
