/*
 * Runs in a coroutine, which it does not use, and reads the stored token and token secret for
 * userId. It removes that account through the view model and deletes the token with loginId as
 * origin. It then backs up login state and reloads the simple login list.
 */
package com.navercorp.nid.login.ui.viewmodel

import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.NidLoginManager
import kotlinx.coroutines.CoroutineScope

// Removes the given account and deletes its token, then refreshes the simple login list.
class DeleteTokenSuspendLambda(
    private val userId: String,
    private val viewModel: NidSimpleLoginModalViewModel,
    private val loginId: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Both credentials are read before removeAccount runs. If either is missing, the call ends
        // without removing the account, backing up or refreshing the list.
        val token = NidAccountManager.getToken(userId) ?: return
        val tokenSecret = NidAccountManager.getTokenSecret(userId) ?: return
        viewModel.removeAccount.invoke(userId)
        val result = viewModel.deleteToken.invoke(token, tokenSecret, loginId, true)
        NidLog.d("NidSimpleLoginModalViewModel", "deleteToken : $result")
        // The deleteToken result is only logged, so backup and refresh run whether or not the
        // deletion succeeded.
        NidLoginManager.backup()
        viewModel.fetchSimpleLoginIdList()
    }
}
