/*
 * Logs each argument at debug level, then stores the consent flag for id and idNo through the
 * repository as text.
 */
package com.navercorp.nid.login.ure.domain.usecase

import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.ure.domain.repository.NidUreRepository

/**
 * Stores the ure consent status.
 *
 * @property repository
 * @constructor Create instance of [SetUreConsentStatus]
 */
internal class SetUreConsentStatus(
    private val repository: NidUreRepository,
) {
    operator fun invoke(
        id: String,
        idNo: String,
        value: Boolean,
    ) {
        NidLog.d(TAG, "called invoke(id, idNo, value)")
        NidLog.d(TAG, "invoke(id, idNo, value) | id : $id")
        NidLog.d(TAG, "invoke(id, idNo, value) | idNo : $idNo")
        NidLog.d(TAG, "invoke(id, idNo, value) | value : $value")
        // The repository takes a String value, so the Boolean is written as "true" or "false".
        repository.setConsentStatus(id, idNo, if (value) "true" else "false")
    }

    companion object{
        const val TAG = "SetUreConsentStatus"
    }
}
