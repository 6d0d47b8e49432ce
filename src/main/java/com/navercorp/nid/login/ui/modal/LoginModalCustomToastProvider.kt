/*
 * Inflates the customToast view from the modal's binding and casts the result to NidCustomToast.
 */
package com.navercorp.nid.login.ui.modal

import com.navercorp.nid.toast.NidCustomToast

internal class LoginModalCustomToastProvider(
    private val modalView: NidLoginModalView,
) : () -> NidCustomToast {
    override fun invoke(): NidCustomToast {
        return modalView.binding.customToast.inflate() as NidCustomToast
    }
}
