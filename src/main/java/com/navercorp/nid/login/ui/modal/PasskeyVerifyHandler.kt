/*
 * Returns a callback that passes a successful verification result, the activity's entry point and
 * the broadcast sender to loginByPasskey; failed results are ignored.
 */
package com.navercorp.nid.login.ui.modal

import com.navercorp.nid.login.passkey.domain.vo.VerifyCredentialResult

/**
 * 패스키 인증 결과가 성공이면 패스키 로그인을 진행한다.
 */
fun PasskeyVerifyHandler(modalView: NidLoginModalView): (VerifyCredentialResult) -> Unit = { verifyCredentialResult ->
    if (verifyCredentialResult.isSuccess) {
        modalView.viewModel.loginByPasskey(
            verifyCredentialResult,
            modalView.activityViewModel.entryPoint,
            modalView.broadcastSender
        )
    }
}
