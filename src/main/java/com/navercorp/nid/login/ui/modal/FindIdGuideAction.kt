package com.navercorp.nid.login.ui.modal

import android.view.View
import android.view.accessibility.AccessibilityEvent
import com.navercorp.nid.login.domain.vo.NidModalViewType
import com.navercorp.nid.nclicks.NidNClicks

/**
 * 아이디 찾기 플래그가 true 이고 [NidLoginModalView.findIdModalFlag] 가 켜져 있으면 실행되는 처리.
 *
 * 1. 기존 Toast 제거
 * 2. [NidLoginModalViewBinding.findIdGuideMessage] 보이기
 * 3. AccessibilityEvent 보내기
 * 4. 패스워드 다음 순서로 [NidLoginModalViewBinding.findIdGuideMessage] 에 TalkBack 포커싱
 */
fun FindIdGuideAction(modalView: NidLoginModalView): (Boolean?) -> Unit = { findIdFlag ->
    if (findIdFlag!! && modalView.findIdModalFlag) {
        // Cancel the current toast first so it is not shown alongside the guide message.
        modalView.customToast.cancel()
        // 아이디찾기 가이드 메세지
        modalView.binding.findIdGuideMessage.run {
            visibility = View.VISIBLE
            setOnClickListener { onFindIdGuideClick(modalView, it) }
            sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
        // Place the guide message right after the password field in TalkBack order, so swiping on
        // from the password reaches it.
        modalView.binding.loginForm.setAccessibilityTraversalAfterPassword(modalView.binding.findIdGuideMessage.id)
    }
}

/**
 * @param modalView [NidLoginModalView]
 */
private fun onFindIdGuideClick(modalView: NidLoginModalView, @Suppress("UNUSED_PARAMETER") view: View) {
    NidNClicks.send("modallog.passwordless")
    modalView.activityViewModel.onTransaction(NidModalViewType.FIND_ID)
    // Dismissal follows the FIND_ID handoff, and is allowed even after the state has been saved.
    modalView.dismissAllowingStateLoss()
}
