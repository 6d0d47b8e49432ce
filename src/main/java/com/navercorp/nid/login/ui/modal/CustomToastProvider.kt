package com.navercorp.nid.login.ui.modal

import com.navercorp.nid.toast.NidCustomToast

/**
 * [NidSimpleLoginModalView.customToast] 를 ViewStub 에서 inflate 하여 만든다.
 */
fun CustomToastProvider(simpleModalView: NidSimpleLoginModalView): () -> NidCustomToast = {
    simpleModalView.binding.customToast.inflate() as NidCustomToast
}
