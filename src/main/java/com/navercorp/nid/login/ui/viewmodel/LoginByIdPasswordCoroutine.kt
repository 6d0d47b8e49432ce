/*
 * Runs an ID/password login as a suspend step for the modal view model. It picks a token login
 * type from noCookie, asks the view model's getLoginResultAndToken to log in with the loaded RSA
 * key, then hands the result to the view model's post-login steps in a fixed order. Every early
 * exit is silent except a failed result, which shows an unknown-error message.
 */
package com.navercorp.nid.login.ui.viewmodel

import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.api.LoginRequestReasonForStatistics
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.referrer.NidLoginEntryPoint
import com.navercorp.nid.login.ui.broadcast.NidBroadcastSender

@Suppress("LongParameterList", "FunctionNaming", "FunctionName")
internal suspend fun loginByIdPasswordCoroutine(
    viewModel: NidLoginModalViewModel,
    noCookie: Boolean,
    userId: String,
    broadcastSender: NidBroadcastSender,
    password: String,
    encryptionId: String,
    encryptionKeyName: String,
    reasonForStatistics: LoginRequestReasonForStatistics,
    autoLogin: Boolean,
    entryPoint: NidLoginEntryPoint,
) {
    // With no network connection, nothing is sent and no pre-login step runs.
    if (!viewModel.isNetworkConnected()) return
    // noCookie true selects GET_TOKEN_NOCOOKIE. The same type is used in every later step, and the
    // negation of noCookie is passed to the credential step.
    val loginType = if (noCookie) LoginType.GET_TOKEN_NOCOOKIE else LoginType.GET_TOKEN

    viewModel.processBeforeLoginByLoginType(userId, loginType, broadcastSender)
    val key = viewModel.loadNidRSAKey()

    val result = viewModel.getLoginResultAndToken
        .byIdPassword(
            userId,
            password,
            key,
            encryptionId,
            encryptionKeyName,
            reasonForStatistics,
            noCookie,
            autoLogin,
            entryPoint,
        )

    NidLog.d("NidLoginModalViewModel", "result.loginInfo : ${result.loginInfo}")
    NidLog.d("NidLoginModalViewModel", "result.userInfo : ${result.userInfo}")
    // OAuth tokens are not written to the log
    NidLog.d("NidLoginModalViewModel", "result.oauth : ${if (result.oauth == null) "null" else "<redacted>"}")
    NidLog.d("NidLoginModalViewModel", "result.rsaKey : ${result.rsaKey}")
    // A failed result stops here, so none of the post-login steps below run.
    if (result.isFailure) {
        viewModel.showUnknownErrorMessage()
        return
    }

    val userInfo = result.userInfo ?: return
    val loginInfo = result.loginInfo ?: return
    if (loginInfo.isLoginSuccess) {
        viewModel.managePasskeyAuthRecord.update(false)
    }

    viewModel.loginProcessAssociatedWithID(userInfo)
    viewModel.loginProcessAssociatedWithRSAKey(result.rsaKey)
    viewModel.loginProcessAssociatedWithCredentials(!noCookie, loginType, userInfo, loginInfo)
    viewModel.loginProcessAssociatedWithOAuth(userId, loginType, loginInfo, userInfo, result.oauth)
    viewModel.processAfterLoginByLoginType(userId, loginType, loginInfo, userInfo, broadcastSender)
    viewModel.afterLogin(loginType, loginInfo)
}
