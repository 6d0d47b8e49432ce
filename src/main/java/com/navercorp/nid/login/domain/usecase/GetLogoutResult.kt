/*
 * Builds the form parameters for a logout request, passes them to the repository, and returns the
 * repository's mapped logout result.
 */
package com.navercorp.nid.login.domain.usecase

import com.navercorp.nid.login.api.LoginRequestReasonForStatistics
import com.navercorp.nid.login.domain.repository.LoginRepository
import com.navercorp.nid.login.domain.vo.NidLogoutResult
import com.navercorp.nid.login.network.repository.putIsNotNullOrEmpty

internal class GetLogoutResult(private val repository: LoginRepository) {
    
    suspend operator fun invoke(statistics: LoginRequestReasonForStatistics?): NidLogoutResult {
        // The service type and version entries are always sent, and the statistics entry is added
        // between them through putIsNotNullOrEmpty.
        val logoutRequestData = mutableMapOf<String, String>().apply {
            put("svctype", "131072")
            putIsNotNullOrEmpty("statistics", statistics?.value)
            put("version", "2.7")
        }

        return repository.logout(logoutRequestData)
    }
}
