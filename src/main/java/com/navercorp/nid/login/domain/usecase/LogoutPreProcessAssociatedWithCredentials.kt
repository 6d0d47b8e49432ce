/*
 * Before logout, removes the login cookies and overwrites the last login record with an empty ID
 * and LoginType.NONE.
 */
package com.navercorp.nid.login.domain.usecase

import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.cookie.NidCookieManager
import com.navercorp.nid.login.domain.repository.LoginRepository

internal class LogoutPreProcessAssociatedWithCredentials(
    private val repository: LoginRepository
) {
    operator fun invoke() {
        NidCookieManager.getInstance().removeNidCookie()
        repository.saveLastLoginData("", LoginType.NONE)
    }
}
