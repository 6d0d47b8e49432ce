package com.navercorp.nid.login.ui.modal

import com.navercorp.nid.log.NidLog
import com.navercorp.nid.nelo.NidNelo
import com.navercorp.nid.utils.NidSystemInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 로그인 실패 시 포커싱을 담당하는 처리.
 *
 * 1. [NidSystemInfo.isAccessibilityEnabled] 가 true 이면
 * ID 영역에 포커싱하고, 1초 뒤 에러 메시지를 TalkBack 으로 읽어준다.
 * 2. 그렇지 않으면
 * ID 값이 비어 있으면 ID 영역, 있으면 패스워드 영역으로 포커싱한다.
 */
fun LoginFailureFocusHandler(modalView: NidLoginModalView): (Boolean?) -> Unit = { loginFailureFlag ->
    if (loginFailureFlag!!) {
        // A null flag throws here. Only true moves focus; false does nothing.
        if (NidSystemInfo.isAccessibilityEnabled()) {
            modalView.binding.loginForm.requestFocusIdLayout()
            modalView.viewModel.errorMessage.value?.let {
                // After focus moves to the ID field, wait 1000 ms before reading the error. A null
                // error message skips the announcement.
                CoroutineScope(Dispatchers.Main).launch {
                    delay(1000L)
                    // The view may be gone after the delay, so a failure is logged instead of
                    // thrown.
                    runCatching {
                        modalView.binding.root.announceForAccessibility(it)
                    }.onFailure { e ->
                        NidNelo.error("NidLoginModalView::NidLoginModalViewBinding is null", e)
                    }
                }
            }
        } else {
            NidLog.i("NidLoginModalView", "로그인 실패 시 ID 영역으로 포커싱, ID값이 있으면 패스워드 영역으로 포커싱")
            // An ID that is empty or only whitespace sends focus to the ID field; otherwise focus
            // goes to the password field.
            if (modalView.binding.loginForm.id().isBlank()) {
                modalView.binding.loginForm.requestFocusIdLayout()
            } else {
                modalView.binding.loginForm.requestFocusPasswordLayout()
            }
        }
    }
}
