/*
 * Applies server-reported ID statuses. It removes every account flagged unavailable, then writes a
 * y or n confidence flag for each listed ID to the account manager. Empty data returns early and
 * changes nothing.
 */
package com.navercorp.nid.login.domain.usecase

import com.navercorp.nid.login.domain.repository.LoginRepository
import com.navercorp.nid.login.domain.vo.NidIdStatusData

internal class UpdateAccountStatus(
    private val repository: LoginRepository
) {
    suspend operator fun invoke(data: NidIdStatusData) {
        if (data.isEmpty()) {
            return
        }
        data.idStatusList.filterNot { it.isAvailable }.forEach { idStatus ->
            repository.removeAccount(idStatus.id)
        }
        val resultMap = LinkedHashMap<String, String>()
        // This map also includes the IDs just removed as unavailable.
        data.idStatusList.forEach { idStatus ->
            resultMap[idStatus.id] = if (idStatus.isConfidentId) "y" else "n"
        }
        repository.setConfidentIdToAccountManager(resultMap)
    }
}
