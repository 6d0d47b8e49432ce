/*
 * Saves the given key with its e and n values, stamped with the NidTimestamp time read at the
 * moment of saving.
 */
package com.navercorp.nid.login.domain.usecase

import com.navercorp.nid.login.domain.repository.LoginRepository
import com.navercorp.nid.utils.NidTimestamp

internal class SaveNidRSAKey(
    private val repository: LoginRepository
) {
    operator fun invoke(key: String, e: String, n: String) {
        val serverTime = NidTimestamp.current()
        repository.saveNidRSAKey(key, e, n, serverTime)
    }
}
