/*
 * Runs an ID/password login inside the activity view model. It checks the network, shows a
 * progress message, prepares the login, loads an RSA key and sends the credentials. It then hands
 * the returned user, login and OAuth data through a fixed chain of post-login steps. The token
 * type depends on isAuthOnly, which also picks the progress text. A failed result shows a generic
 * error, while a result missing user or login info ends the coroutine without any message.
 */
package com.navercorp.nid.login.ui.viewmodel

import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.R
import com.navercorp.nid.login.api.LoginRequestReasonForStatistics
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.referrer.NidLoginEntryPoint
import com.navercorp.nid.login.ui.broadcast.NidBroadcastSender

internal suspend fun NidLoginActivityViewModel.idPasswordLoginCoroutine(
    id: String,
    sender: NidBroadcastSender,
    password: String,
    otp: String?,
    locale: String,
    reason: LoginRequestReasonForStatistics?,
    isNotPersistent: Boolean,
    isNativeLogin: Boolean,
    entryPoint: NidLoginEntryPoint,
) {
    if (!isNetworkConnected()) {
        return
    }

    // isAuthOnly selects GET_TOKEN_NOCOOKIE with the adding-token text; otherwise it selects
    // GET_TOKEN with the signing-in text.
    val type = if (isAuthOnly) LoginType.GET_TOKEN_NOCOOKIE else LoginType.GET_TOKEN
    if (LoginType.GET_TOKEN_NOCOOKIE == type) {
        _showProgressWithResourceId.value = R.string.nloginglobal_adding_token
    } else {
        _showProgressWithResourceId.value = R.string.nloginglobal_signin_signing_in
    }
    processBeforeLogin(id, type, sender)
    val rsaKey = loadRsaKey()
    val result = getLoginResultAndToken.byIdPassword(
        id = id,
        password = password,
        key = rsaKey,
        otp = otp,
        locale = locale,
        reason = reason,
        requestInputId = isNotPersistent,
        nvLong = isNativeLogin,
        entryPoint = entryPoint,
    )
    NidLog.d("NidLoginActivityViewModel", "result.loginInfo : ${result.loginInfo}")
    NidLog.d("NidLoginActivityViewModel", "result.userInfo : ${result.userInfo}")
    NidLog.d("NidLoginActivityViewModel", "result.oauth : ${result.oauth}")
    NidLog.d("NidLoginActivityViewModel", "result.rsaKey : ${result.rsaKey}")
    if (result.isFailure()) {
        showUnknownErrorMessage()
        return
    }

    val userInfo = result.userInfo ?: return
    val loginInfo = result.loginInfo ?: return

    if (loginInfo.isLoginSuccess()) {
        managePasskeySuccessRecord.update(isSuccess = false)
    }
    loginProcessWithId(userInfo)
    loginProcessWithRsaKey(result.rsaKey)
    // Credentials receive the inverse of isNotPersistent, so a non-persistent login passes false.
    loginProcessWithCredentials(!isNotPersistent, type, userInfo, loginInfo)
    loginProcessWithOAuth(id, type, loginInfo, userInfo, result.oauth)
    processAfterLogin(id, type, loginInfo, userInfo, sender)
    afterLogin(id, type, userInfo, loginInfo)
}
