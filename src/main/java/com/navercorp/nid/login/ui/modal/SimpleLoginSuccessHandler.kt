/*
 * Returns a callback that, on true, closes the modal, reports success to the activity view model
 * and toasts the success message; false does nothing.
 */
package com.navercorp.nid.login.ui.modal

import com.navercorp.nid.NidAppContext
import com.navercorp.nid.login.NidLoginProcess

fun SimpleLoginSuccessHandler(simpleModalView: NidSimpleLoginModalView): (Boolean?) -> Unit = { loginSuccess ->
    if (loginSuccess!!) {
        simpleModalView.dismissAllowingStateLoss()
        simpleModalView.activityViewModel.onSuccess()
        NidAppContext.toast(NidLoginProcess.getLoginSuccessMessage(simpleModalView.binding.root.context))
    }
}
