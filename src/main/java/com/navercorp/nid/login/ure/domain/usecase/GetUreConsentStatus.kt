package com.navercorp.nid.login.ure.domain.usecase

import com.navercorp.nid.login.ure.domain.repository.NidUreRepository

/**
 *  GetUreConsentStatus
 *
 * @property repository ure repository
 * @constructor Create instance of GetUreConsentStatus
 */
internal class GetUreConsentStatus(
    private val repository: NidUreRepository,
) {
    /**
     * @return consent status
     */
    operator fun invoke(
        id: String,
        idNo: String,
    ): Boolean = repository.getConsentStatus(id, idNo)
}
