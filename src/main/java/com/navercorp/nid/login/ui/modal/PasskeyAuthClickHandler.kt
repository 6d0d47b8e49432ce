package com.navercorp.nid.login.ui.modal

import android.view.View

/**
 * 클릭 시 패스키 인증을 시작한다.
 */
fun PasskeyAuthClickHandler(modalView: NidLoginModalView): (View) -> Unit = {
    modalView.passkeyViewModel.authByPasskey(modalView.requireContext())
}
