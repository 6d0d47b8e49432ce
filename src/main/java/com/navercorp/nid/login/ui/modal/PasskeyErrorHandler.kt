/*
 * Returns a callback that reacts to a passkey error code. Each handled code sets the passkey
 * success record to false; only some codes also show a toast or dismiss the focus bubble. Null or
 * any other code does nothing.
 */
package com.navercorp.nid.login.ui.modal

import com.navercorp.nid.login.R

/**
 * 패스키 에러 타입에 따라 토스트를 보여주고 패스키 성공 기록을 갱신한다.
 *
 * @param modalView [NidLoginModalView]
 */
fun PasskeyErrorHandler(modalView: NidLoginModalView): (Int?) -> Unit = { passkeyErrorType ->
    when (passkeyErrorType) {
        1002 -> {
            modalView.customToast.show(modalView.binding.root.context.getString(R.string.passkey_error_type_login_by_passkey_failed))
            modalView.passkeyViewModel.updatePasskeySuccessRecord(false)
            modalView.focusBubble.dismiss()
        }

        1003 -> {
            modalView.customToast.show(modalView.binding.root.context.getString(R.string.passkey_error_type_invalid_authentication_request))
            modalView.passkeyViewModel.updatePasskeySuccessRecord(false)
            modalView.focusBubble.dismiss()
        }

        // Unlike the two codes above, this code leaves the focus bubble open.
        1004 -> {
            modalView.customToast.show(modalView.binding.root.context.getString(R.string.passkey_error_type_network_error))
            modalView.passkeyViewModel.updatePasskeySuccessRecord(false)
        }

        // Only the record is updated; no toast is shown.
        1005 -> {
            modalView.passkeyViewModel.updatePasskeySuccessRecord(false)
        }
    }
}
