/*
 * Runs a passkey login as a suspend step from an already verified credential result. It requests a
 * login through the view model's getLoginResultAndToken with the GET_TOKEN type, then walks the
 * same ordered post-login steps as the ID/password path. One constant id value is passed to the
 * pre-login, OAuth and post-login steps.
 */
package com.navercorp.nid.login.ui.viewmodel

import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.passkey.domain.vo.VerifyCredentialResult
import com.navercorp.nid.login.referrer.NidLoginEntryPoint
import com.navercorp.nid.login.ui.broadcast.NidBroadcastSender

@Suppress("FunctionNaming", "FunctionName")
internal suspend fun loginByPasskeyCoroutine(
    viewModel: NidLoginModalViewModel,
    broadcastSender: NidBroadcastSender,
    verifyResult: VerifyCredentialResult,
    entryPoint: NidLoginEntryPoint,
) {
    if (!viewModel.isNetworkConnected()) return
    val id = ""
    val loginType = LoginType.GET_TOKEN
    viewModel.processBeforeLoginByLoginType(id, loginType, broadcastSender)

    val result = viewModel.getLoginResultAndToken
        .byPasskey("", verifyResult, entryPoint)

    NidLog.d("NidLoginModalViewModel", "userInfo : ${result.userInfo}")
    NidLog.d("NidLoginModalViewModel", "loginInfo : ${result.loginInfo}")
    // OAuth tokens are not written to the log
    NidLog.d("NidLoginModalViewModel", "oauth : ${if (result.oauth == null) "null" else "<redacted>"}")
    NidLog.d("NidLoginModalViewModel", "rsaKey : ${result.rsaKey}")
    if (result.isFailure) {
        viewModel.showUnknownErrorMessage()
        return
    }

    // A result without user info or login info ends the flow quietly, with no error message and no
    // post-login step.
    val userInfo = result.userInfo ?: return
    val loginInfo = result.loginInfo ?: return
    if (!loginInfo.isLoginSuccess) {
        viewModel.managePasskeyAuthRecord.update(false)
    }

    viewModel.loginProcessAssociatedWithID(userInfo)
    viewModel.loginProcessAssociatedWithRSAKey(result.rsaKey)
    // the first parameter keeps its default value
    viewModel.loginProcessAssociatedWithCredentials(loginType = loginType, userInfo = userInfo, loginInfo = loginInfo)
    viewModel.loginProcessAssociatedWithOAuth(id, loginType, loginInfo, userInfo, result.oauth)
    viewModel.processAfterLoginByLoginType(id, loginType, loginInfo, userInfo, broadcastSender)
    viewModel.afterLogin(loginType, loginInfo)
}
