/*
 * Logs in through an external identity provider. After a network check it prepares an SNS_LOGIN
 * with an empty ID, exchanges the provider's tokens for a login result, and feeds the user and
 * login info through the post-login chain. A failed result shows a generic error, while missing
 * user or login info ends the coroutine silently.
 */
package com.navercorp.nid.login.ui.viewmodel

import com.navercorp.nid.idp.domain.vo.NidIDPType
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.ui.broadcast.NidBroadcastSender

internal suspend fun NidLoginActivityViewModel.snsLoginCoroutine(
    sender: NidBroadcastSender,
    type: NidIDPType,
    accessToken: String?,
    tokenSecret: String?,
    clientId: String,
    isSkipConfirm: Boolean,
    state: String?,
) {
    // Returns before any preparation when offline, so nothing is shown.
    if (!isNetworkConnected()) {
        return
    }

    val loginType = LoginType.SNS_LOGIN
    processBeforeLogin("", loginType, sender)
    val id = ""
    val result = getLoginResultAndToken.byIdpAccessToken(
        idpType = type,
        idpId = accessToken,
        accessToken = tokenSecret,
        idToken = clientId,
        requestingUpdateUserInfo = isSkipConfirm,
        otp = state,
    )
    NidLog.d("NidLoginActivityViewModel", "userInfo : ${result.userInfo}")
    NidLog.d("NidLoginActivityViewModel", "loginInfo : ${result.loginInfo}")
    NidLog.d("NidLoginActivityViewModel", "oauth : ${result.oauth}")
    NidLog.d("NidLoginActivityViewModel", "rsaKey : ${result.rsaKey}")
    if (result.isFailure()) {
        showUnknownErrorMessage()
        return
    }

    val userInfo = result.userInfo ?: return
    val loginInfo = result.loginInfo ?: return

    // Unlike the password and passkey flows, this flow updates no passkey success record.
    loginProcessWithId(userInfo)
    loginProcessWithRsaKey(result.rsaKey)
    loginProcessWithCredentials(loginType = loginType, userInfo = userInfo, loginInfo = loginInfo)
    loginProcessWithOAuth(id, loginType, loginInfo, userInfo, result.oauth)
    processAfterLogin(id, loginType, loginInfo, userInfo, sender)
    afterLogin(id, loginType, userInfo, loginInfo)
}
