/*
 * Completes a passkey login from a verified credential. After a network check it prepares the
 * login with an empty ID, requests tokens with the credential and entry point, and runs the
 * returned data through the same post-login chain as the other login coroutines. The login type is
 * always GET_TOKEN, and an empty string is passed as the ID to every step.
 */
package com.navercorp.nid.login.ui.viewmodel

import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.passkey.domain.vo.VerifyCredentialResult
import com.navercorp.nid.login.referrer.NidLoginEntryPoint
import com.navercorp.nid.login.ui.broadcast.NidBroadcastSender

internal suspend fun NidLoginActivityViewModel.passkeyLoginCoroutine(
    sender: NidBroadcastSender,
    result: VerifyCredentialResult,
    entryPoint: NidLoginEntryPoint,
) {
    if (!isNetworkConnected()) {
        return
    }

    val type = LoginType.GET_TOKEN
    processBeforeLogin("", type, sender)
    val id = ""
    val loginResult = getLoginResultAndToken.byPasskey("", result, entryPoint)
    NidLog.d("NidLoginActivityViewModel", "userInfo : ${loginResult.userInfo}")
    NidLog.d("NidLoginActivityViewModel", "loginInfo : ${loginResult.loginInfo}")
    NidLog.d("NidLoginActivityViewModel", "oauth : ${loginResult.oauth}")
    NidLog.d("NidLoginActivityViewModel", "rsaKey : ${loginResult.rsaKey}")

    if (loginResult.isFailure()) {
        showUnknownErrorMessage()
        return
    }

    val userInfo = loginResult.userInfo ?: return
    val loginInfo = loginResult.loginInfo ?: return

    // When the login info is not a success, the passkey success record is marked as failed, and
    // the remaining steps still run.
    if (!loginInfo.isLoginSuccess()) {
        managePasskeySuccessRecord.update(isSuccess = false)
    }
    loginProcessWithId(userInfo)
    loginProcessWithRsaKey(loginResult.rsaKey)
    loginProcessWithCredentials(loginType = type, userInfo = userInfo, loginInfo = loginInfo)
    loginProcessWithOAuth(id, type, loginInfo, userInfo, loginResult.oauth)
    processAfterLogin(id, type, loginInfo, userInfo, sender)
    afterLogin(id, type, userInfo, loginInfo)
}
