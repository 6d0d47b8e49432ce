/*
 * After a successful simple login, registers the account and its token pair in the device account
 * store. All five conditions in the check must hold, including that the store still accepts the
 * site id; otherwise nothing is written.
 */
package com.navercorp.nid.login.domain.usecase

import com.navercorp.nid.NidAppContext
import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.login.LoginDefine
import com.navercorp.nid.login.NaverLoginSdk
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.domain.repository.LoginRepository
import com.navercorp.nid.login.domain.vo.NidLoginInfo
import com.navercorp.nid.login.domain.vo.NidOAuth
import com.navercorp.nid.login.domain.vo.NidUserInfo

internal class LoginProcessAssociatedWithOAuth(private val repository: LoginRepository) {
    
    operator fun invoke(id: String, loginType: LoginType, loginInfo: NidLoginInfo ,userInfo: NidUserInfo, oAuth: NidOAuth?) {

        // The effective id from the response takes priority, and the id argument is used only when
        // that value is empty.
        val siteId = userInfo.effectiveId.ifEmpty { id }

        if (loginInfo.isLoginSuccess() &&
            loginType.isSimpleLogin() &&
            !LoginDefine.isOtherSigningApp &&
            loginType.isSaveSimpleToken() &&
            NidAccountManager.isAbleAddingSimpleLoginAccount(NidAppContext.ctx, siteId)
        ) {
            // Each credential falls back in order: the response value, then the value already
            // stored for siteId, then a placeholder built from the service code and SDK version.
            // As a result, addAccount never receives a null or empty token or secret.
            var tokenString = oAuth?.token
            if (tokenString.isNullOrEmpty()) {
                tokenString = NidAccountManager.getToken(siteId)
            }
            if (tokenString.isNullOrEmpty()) {
                tokenString = "EmptyBy${NaverLoginSdk.serviceCode}_${NaverLoginSdk.version}"
            }
            var tokenSecretString = oAuth?.tokenSecret
            if (tokenSecretString.isNullOrEmpty()) {
                tokenSecretString = NidAccountManager.getTokenSecret(siteId)
            }
            if (tokenSecretString.isNullOrEmpty()) {
                tokenSecretString = "EmptyBy${NaverLoginSdk.serviceCode}_${NaverLoginSdk.version}"
            }
            repository.addAccount(siteId, tokenString, tokenSecretString)
        }
    }
}
