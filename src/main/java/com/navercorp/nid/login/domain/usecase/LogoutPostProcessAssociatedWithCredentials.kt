/*
 * Resets local login state after logout. It clears the failure type, stores the logout's user and
 * login info as the latest result, blanks the last successful id, and removes the NID cookie.
 */
package com.navercorp.nid.login.domain.usecase

import com.navercorp.nid.login.api.model.LoginFailType
import com.navercorp.nid.login.cookie.NidCookieManager
import com.navercorp.nid.login.domain.repository.LoginRepository
import com.navercorp.nid.login.domain.vo.NidLoginInfo
import com.navercorp.nid.login.domain.vo.NidUserInfo

internal class LogoutPostProcessAssociatedWithCredentials(private val repository: LoginRepository) {
    operator fun invoke(userInfo: NidUserInfo, loginInfo: NidLoginInfo) {
        repository.saveLastLoginFailed(LoginFailType.NONE)
        repository.saveNidLoginResult(userInfo, loginInfo)
        repository.saveLastLoginSuccessId("")
        NidCookieManager.getInstance().removeNidCookie()
    }
}
