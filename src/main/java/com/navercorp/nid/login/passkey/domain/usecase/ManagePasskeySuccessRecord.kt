/*
 * Reads and writes a single boolean kept by the repository that records whether a passkey
 * operation succeeded. fetch returns the stored value and update replaces it; both are synchronous
 * and only add logging around one repository call.
 */
package com.navercorp.nid.login.passkey.domain.usecase

import com.navercorp.nid.login.passkey.domain.repository.PasskeyRepository
import com.navercorp.nid.nelo.NidNelo

class ManagePasskeySuccessRecord(
    private val repository: PasskeyRepository,
) {
    fun fetch(): Boolean {
        NidNelo.info(TAG, "fetch()")
        val isSucceed = repository.fetchPasskeySuccessRecord()
        NidNelo.info(
            TAG,
            """
            fetch()
            isSucceed: $isSucceed
        """.trimIndent(),
        )
        return isSucceed
    }

    /**
     * Overwrites the stored flag, so the next fetch returns isSuccess.
     */
    fun update(isSuccess: Boolean) {
        NidNelo.info(
            TAG,
            """
            update()
            isSuccess: $isSuccess
        """.trimIndent(),
        )
        repository.setPasskeySuccessRecord(isSuccess)
    }

    companion object {
        const val TAG = "ManagePasskeySuccessRecord"
    }
}
