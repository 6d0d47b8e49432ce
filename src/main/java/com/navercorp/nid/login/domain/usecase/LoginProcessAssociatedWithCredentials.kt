/*
 * Records the outcome of a credential login in local repository state. A failed login while an NID
 * cookie still exists leaves the stored result, failure type and last-login data untouched. Every
 * other outcome saves the login result, a failure category, and the full id with the login type. A
 * successful login also stores the effective id and disables single sign-on. The refresh time is
 * saved on every call that is enabled.
 */
package com.navercorp.nid.login.domain.usecase

import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.model.LoginFailType
import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.login.cookie.NidCookieManager
import com.navercorp.nid.login.domain.repository.LoginRepository
import com.navercorp.nid.login.domain.vo.NidLoginInfo
import com.navercorp.nid.login.domain.vo.NidUserInfo
import com.navercorp.nid.nelo.NidNelo

internal class LoginProcessAssociatedWithCredentials(private val repository: LoginRepository) {
    
    operator fun invoke(
        enabled: Boolean = true,
        loginType: LoginType,
        userInfo: NidUserInfo,
        loginInfo: NidLoginInfo,
    ) {
        NidLog.d(TAG, "invoke()")
        // With enabled false, nothing is persisted, not even the refresh time.
        if (!enabled) return

        // When this branch is taken, only saveLastRequestRefreshTime runs afterwards, because the
        // success block below requires isLoginSuccess.
        if (loginInfo.isLoginFail() && NidCookieManager.getInstance().isExistNidCookie()) {
            // 로그인 실패지만 NID 쿠키가 남아 있으면 로그인 결과를 저장하지 않는다.
        } else {
            repository.saveNidLoginResult(userInfo, loginInfo)

            if (loginInfo.isLoginSuccess()) {
                // An empty effectiveId is only logged. The empty value is still saved as the last
                // successful id further down.
                if (userInfo.effectiveId.isEmpty()) {
                    NidNelo.log("LoginProcessAssociatedWithCredentials::invoke() | effectiveId is empty when login success | loginType : ${loginType.name}, resultCode : ${loginInfo.code.name}")
                }
            }

            // Checks run in the order fail, success, internal error. If none of the three holds,
            // the stored failure type keeps its previous value.
            if (loginInfo.isLoginFail()) {
                repository.saveLastLoginFailed(LoginFailType.AUTHFAIL)

            } else if (loginInfo.isLoginSuccess()) {
                repository.saveLastLoginFailed(LoginFailType.NONE)
                
            } else if (loginInfo.isInternalErrorOccurred()) {
                // A cancel code is handled within the internal-error case, but it gets its own
                // CANCEL category instead of INTERNAL.
                if (LoginResult.LoginResultType.CANCEL == loginInfo.code) {
                    repository.saveLastLoginFailed(LoginFailType.CANCEL)
                    
                } else {
                    repository.saveLastLoginFailed(LoginFailType.INTERNAL)
                }
            }

            repository.saveLastLoginData(userInfo.naverFullId, loginType)
        }

        // This block sits outside the cookie branch, so it runs whenever isLoginSuccess is true,
        // whichever branch was taken above.
        if (loginInfo.isLoginSuccess()) {
            repository.saveLastLoginSuccessId(userInfo.effectiveId)
            repository.disableSingleSignOn()
        }

        repository.saveLastRequestRefreshTime()
    }

    companion object {
        private const val TAG = "LoginProcessAssociatedWithCredentials"
    }
}
