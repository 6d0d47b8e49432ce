/*
 * Runs an SNS login as a suspend step. The Intent returned from the identity provider, together
 * with the provider name and the isExternal and isLegacy flags, goes to
 * getLoginResultAndToken.byIdpAccessToken under the SNS_LOGIN type. A usable result then passes
 * through the view model's post-login steps in the same order as the other login paths. No passkey
 * auth record is touched here.
 */
package com.navercorp.nid.login.ui.viewmodel

import android.content.Intent
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.ui.broadcast.NidBroadcastSender

@Suppress("FunctionNaming", "FunctionName")
internal suspend fun loginBySnsAccessTokenCoroutine(
    viewModel: NidLoginModalViewModel,
    broadcastSender: NidBroadcastSender,
    isExternal: Boolean,
    data: Intent,
    isLegacy: Boolean,
    idpName: String,
) {
    if (!viewModel.isNetworkConnected()) return

    val id = ""
    val loginType = LoginType.SNS_LOGIN

    viewModel.processBeforeLoginByLoginType(id, loginType, broadcastSender)

    val result = viewModel.getLoginResultAndToken
        .byIdpAccessToken(id, isExternal, data, isLegacy, idpName)

    NidLog.d("NidLoginModalViewModel", "userInfo : ${result.userInfo}")
    NidLog.d("NidLoginModalViewModel", "loginInfo : ${result.loginInfo}")
    // OAuth tokens are not written to the log
    NidLog.d("NidLoginModalViewModel", "oauth : ${if (result.oauth == null) "null" else "<redacted>"}")
    NidLog.d("NidLoginModalViewModel", "rsaKey : ${result.rsaKey}")
    // Only a failed result shows the unknown-error message. Missing user info or login info below
    // returns silently.
    if (result.isFailure) {
        viewModel.showUnknownErrorMessage()
        return
    }

    val userInfo = result.userInfo ?: return
    val loginInfo = result.loginInfo ?: return

    viewModel.loginProcessAssociatedWithID(userInfo)
    viewModel.loginProcessAssociatedWithRSAKey(result.rsaKey)
    // the first parameter keeps its default value
    viewModel.loginProcessAssociatedWithCredentials(loginType = loginType, userInfo = userInfo, loginInfo = loginInfo)
    viewModel.loginProcessAssociatedWithOAuth(id, loginType, loginInfo, userInfo, result.oauth)
    viewModel.processAfterLoginByLoginType(id, loginType, loginInfo, userInfo, broadcastSender)
    viewModel.afterLogin(loginType, loginInfo)
}
