package com.navercorp.nid.login.ui.modal

/**
 * 메시지가 비어 있지 않으면 custom toast 로 보여준다.
 *
 * @param simpleModalView [NidSimpleLoginModalView]
 */
fun ToastMessageHandler(simpleModalView: NidSimpleLoginModalView): (String?) -> Unit = { message ->
    message?.let {
        // Null, empty or whitespace-only messages show no toast.
        if (it.isNotBlank()) {
            simpleModalView.customToast.show(it)
        }
    }
}
