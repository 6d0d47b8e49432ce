/*
 * Runs after a login attempt. On success for a simple login, it stores the confidential ID,
 * refreshes each device account's confidence flag for SNS logins, and records the last successful
 * simple ID for token logins. On an OAuth fault it invalidates the token for that ID. It then
 * broadcasts the finish when the type saves results, and backs up login state on success for every
 * type except BS_TOKEN_LOGIN.
 */
package com.navercorp.nid.login.domain.usecase

import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.login.NidLoginManager
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.login.domain.repository.LoginRepository
import com.navercorp.nid.login.domain.vo.NidLoginInfo
import com.navercorp.nid.login.domain.vo.NidUserInfo
import com.navercorp.nid.login.ui.broadcast.NidBroadcastSender

internal class ProcessAfterLoginByLoginType(
    private val repository: LoginRepository
) {
    suspend operator fun invoke(
        simpleId: String,
        loginType: LoginType,
        loginInfo: NidLoginInfo,
        userInfo: NidUserInfo,
        broadcastSender: NidBroadcastSender
    ) {
        // An empty effectiveId falls back to the caller's simpleId, so the token and last-success
        // records below still get an ID.
        var id = if (userInfo.effectiveId.isEmpty()) {
            simpleId
        } else {
            userInfo.effectiveId
        }

        if (loginInfo.isLoginSuccess()) {
            if (loginType.isSimpleLogin) {
                userInfo.confidentialId?.let {
                    // Keyed by the raw effectiveId rather than the fallback id, so an empty
                    // effectiveId is passed on unchanged.
                    repository.saveConfidentId(
                        userInfo.effectiveId,
                        it
                    )
                }

                val list =
                    NidAccountManager.getAccountList()

                if (loginType == LoginType.SNS_LOGIN && list.isNotEmpty()) {
                    val ids: String =
                        list.joinToString(separator = ",")
                    val status =
                        repository.checkConfidentId(ids)

                    // Every device account starts as "n", so accounts a and b checked against a
                    // server list of b and c give a=n and b=y, and c is dropped.
                    val resultMap = list.associate { id -> id to "n" }.toMutableMap()

                    // Only accounts already on the device are marked as confident
                    status.idList.forEach {
                        if (resultMap[it] != null) {
                            resultMap[it] = "y"
                        }
                    }
                    repository.setConfidentIdToAccountManager(resultMap)
                }

                if (loginType == LoginType.GET_TOKEN || loginType == LoginType.TOKEN) {
                    repository.saveLastSuccessSimpleId(id)
                }
            }

        } else if (loginInfo.isLoginFail() && loginType.isMakeTokenInvalidWhenAuthFail && LoginResult.LoginResultType.OAUTH_FAULT == loginInfo.code) {
            repository.invalidateToken(id)
        }

        if (loginType.isSaveResult) {
            broadcastSender.messageLoginFinish()
        }
        // Runs after the broadcast, and independently of it.
        if (loginInfo.isLoginSuccess() && loginType != LoginType.BS_TOKEN_LOGIN) {
            NidLoginManager.backup()
        }
    }
}
