/*
 * Logs out the effective id in a fixed order. It broadcasts the start, runs the credential
 * pre-processing, then fetches the logout result with the statistics reason. It then runs
 * credential and id post-processing, broadcasts the finish, backs up state and sets the completion
 * flag. The coroutine scope argument is not used.
 */
package com.navercorp.nid.login.ui.viewmodel

import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.NidLoginManager
import com.navercorp.nid.login.api.LoginRequestReasonForStatistics
import com.navercorp.nid.login.ui.broadcast.NidBroadcastSender
import kotlinx.coroutines.CoroutineScope

// Logs out the current account and reports start and finish through the broadcast sender.
class LogoutSuspendLambda(
    private val broadcastSender: NidBroadcastSender,
    private val viewModel: NidSimpleLoginModalViewModel,
    private val reasonForStatistics: LoginRequestReasonForStatistics,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val logoutId = NidLoginManager.getEffectiveId()
        broadcastSender.messageLogoutStart(logoutId)
        viewModel.logoutPreProcessAssociatedWithCredentials()
        val logoutResult = viewModel.getLogoutResult.invoke(reasonForStatistics)
        NidLog.d("NidSimpleLoginModalViewModel", "logoutResult : $logoutResult")
        // If user or login info is missing, it returns after the start broadcast, with no finish
        // message, backup or completion flag.
        val userInfo = logoutResult.userInfo ?: return
        val loginInfo = logoutResult.loginInfo ?: return
        viewModel.logoutPostProcessAssociatedWithCredentials(userInfo, loginInfo)
        viewModel.logoutPostProcessAssociatedWithID()
        broadcastSender.messageLogoutFinish()
        NidLoginManager.backup()
        // The flag is set only after the backup, so anything reacting to it runs after state has
        // been saved.
        viewModel._isLogoutCompleted.value = true
    }
}
