/*
 * Logs in with simpleLoginId.fullId and deviceId, and only while the network is connected. It runs
 * the pre-login step for loginType, then requests the result, which it logs. A failed result sets
 * a generic error message. Login steps run only when the result carries both user and login info.
 * They apply the id, the RSA key and the credentials, then run the post-login step, refresh the
 * list and call afterLogin.
 */
package com.navercorp.nid.login.ui.viewmodel

import com.navercorp.nid.NidAppContext
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.api.LoginRequestReasonForStatistics
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.model.LoginErrorCode
import com.navercorp.nid.login.domain.vo.NidSimpleLoginId
import com.navercorp.nid.login.referrer.NidLoginEntryPoint
import com.navercorp.nid.login.ui.broadcast.NidBroadcastSender
import kotlinx.coroutines.CoroutineScope

// Logs in with the simple login token of the selected id.
class SimpleLoginSuspendLambda(
    private val viewModel: NidSimpleLoginModalViewModel,
    private val loginId: String,
    private val loginType: LoginType,
    private val broadcastSender: NidBroadcastSender,
    private val simpleLoginId: NidSimpleLoginId,
    private val deviceId: String,
    private val reasonForStatistics: LoginRequestReasonForStatistics,
    private val entryPoint: NidLoginEntryPoint,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With no network it returns before any pre-login processing, so no broadcast, error
        // message or request happens.
        if (!viewModel.isNetworkConnected()) return
        viewModel.processBeforeLoginByLoginType(loginId, loginType, broadcastSender)
        val result = viewModel.getLoginResultAndToken.bySimpleLoginToken(
            simpleLoginId.fullId,
            deviceId,
            reasonForStatistics,
            entryPoint
        )
        NidLog.d("NidSimpleLoginModalViewModel", "result.loginInfo : ${result.loginInfo}")
        NidLog.d("NidSimpleLoginModalViewModel", "result.userInfo : ${result.userInfo}")
        NidLog.d("NidSimpleLoginModalViewModel", "result.rsaKey : ${result.rsaKey}")
        NidLog.d("NidSimpleLoginModalViewModel", "result.oauth : ${result.oauth}")
        // A failure only sets the error message and does not return. The null checks below decide
        // whether login proceeds, so a failed result that still holds both infos goes through
        // every login step.
        if (result.isFailure()) {
            viewModel._errorMessage.value =
                LoginErrorCode.COMMON_SIGNIN_EXCEPTIONAL_ERROR.getValue(NidAppContext.getCtx())
        }
        val userInfo = result.userInfo ?: return
        val loginInfo = result.loginInfo ?: return
        // Steps run in this order: id, RSA key, credentials, then the post-login step that uses
        // broadcastSender.
        viewModel.loginProcessAssociatedWithID(userInfo)
        viewModel.loginProcessAssociatedWithRSAKey(result.rsaKey)
        viewModel.loginProcessAssociatedWithCredentials(
            loginType = loginType,
            userInfo = userInfo,
            loginInfo = loginInfo
        )
        viewModel.processAfterLoginByLoginType(loginId, loginType, loginInfo, userInfo, broadcastSender)
        viewModel.fetchSimpleLoginIdList()
        viewModel.afterLogin(loginId, loginType, loginInfo)
    }
}
