package com.navercorp.nid.login.ui.modal

import com.navercorp.nid.NidAppContext
import com.navercorp.nid.login.NidLoginProcess

/**
 * 로그인 성공 시 실행되는 처리.
 * 모달을 닫고, hasIntent 가 true 이면 패스키 브릿지를 열고 아니면 성공 처리한 뒤 로그인 성공 토스트를 보여준다.
 *
 * @param modalView [NidLoginModalView]
 * @param isBridge 패스키 브릿지를 열 때 전달되는 값.
 */
fun LoginResultHandler(modalView: NidLoginModalView, isBridge: Boolean): (Boolean) -> Unit = { hasIntent ->
    modalView.dismissAllowingStateLoss()
    if (hasIntent) {
        // hasIntent picks the passkey bridge over onSuccess. The success toast below shows in
        // either case.
        modalView.activityViewModel.openPasskeyBridge(isBridge)
    } else {
        modalView.activityViewModel.onSuccess()
    }
    NidAppContext.toast(NidLoginProcess.getLoginSuccessMessage(modalView.binding.root.context))
}
