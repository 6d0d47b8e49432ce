/*
 * Before a login attempt, it broadcasts the start with the raw id when the login type saves
 * results. For simple logins, it passes the id through NaverAccount.getRidOfNaverEmail and stores
 * the output as the last tried simple ID.
 */
package com.navercorp.nid.login.domain.usecase

import com.navercorp.nid.account.NaverAccount
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.domain.repository.LoginRepository
import com.navercorp.nid.login.ui.broadcast.NidBroadcastSender

internal class ProcessBeforeLoginByLoginType(
    private val repository: LoginRepository
) {
    operator fun invoke(
        id: String,
        loginType: LoginType,
        broadcastSender: NidBroadcastSender
    ) {
        if (loginType.isSaveResult) {
            broadcastSender.messageLoginStart(id)
        }
        if (loginType.isSimpleLogin) {
            val simpleId: String = NaverAccount.getRidOfNaverEmail(id)
            repository.saveLastTrySimpleId(simpleId)
        }
    }
}
