package com.navercorp.nid.login.ui.viewmodel

import com.navercorp.nid.log.NidLog
import kotlinx.coroutines.CoroutineScope

// Fetches the id status and updates the stored account status when there is any.
class UpdateIdStatusSuspendLambda(
    private val viewModel: NidSimpleLoginModalViewModel,
    private val loginId: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val idStatusData = viewModel.getIdStatusData.invoke(loginId)
        NidLog.d("NidSimpleLoginModalViewModel", "idStatusData : $idStatusData")
        // An empty result changes no stored status and skips the list refresh.
        if (idStatusData.isEmpty()) return
        viewModel.updateAccountStatus.invoke(idStatusData)
        viewModel.fetchSimpleLoginIdList()
    }
}
