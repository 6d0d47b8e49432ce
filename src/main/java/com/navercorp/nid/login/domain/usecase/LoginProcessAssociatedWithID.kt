/*
 * After login, saves the confidential id under the user's effective id. When userInfo has no
 * confidential id, nothing is stored and nothing existing is removed.
 */
package com.navercorp.nid.login.domain.usecase

import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.domain.repository.LoginRepository
import com.navercorp.nid.login.domain.vo.NidUserInfo

internal class LoginProcessAssociatedWithID(private val repository: LoginRepository) {
    
    operator fun invoke(userInfo: NidUserInfo) {
        NidLog.d(TAG, "invoke()")
        userInfo.confidentialId?.let {
            repository.saveConfidentId(userInfo.effectiveId, it)
        }
    }

    companion object {
        private const val TAG = "LoginProcessAssociatedWithID"
    }
}
