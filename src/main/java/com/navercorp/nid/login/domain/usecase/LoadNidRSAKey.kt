/*
 * Returns the stored RSA key only while it is inside its time window and its parts meet minimum
 * lengths. Otherwise it deletes the stored key and returns an empty NidRSAKey.
 */
package com.navercorp.nid.login.domain.usecase

import com.navercorp.nid.login.domain.repository.LoginRepository
import com.navercorp.nid.login.domain.vo.NidRSAKey
import com.navercorp.nid.utils.NidTimestamp

internal class LoadNidRSAKey(private val repository: LoginRepository) {
    
    operator fun invoke(): NidRSAKey {
        val loadedKey = repository.loadNidRSAKey()

        val keyIssueTime = repository.getNidRSAKeyIssueTime()
        val now = NidTimestamp.current()
        // 발급 1시간 전부터 발급 후 1주일까지만 유효
        if (now in (keyIssueTime.minus(3600L) + 1)..<(keyIssueTime.plus(604800L))) {
            if (loadedKey.key.length > 1 && loadedKey.e.length > 4 && loadedKey.n.length > 10) {
                return loadedKey
            }
        }

        // Reached both for an out-of-window key and for a too-short key, so either case clears
        // storage.
        repository.deleteNidRSAKey()
        
        return NidRSAKey()
    }
}
