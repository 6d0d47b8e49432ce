/*
 * Builds the find-account and sign-up popup window. Its callback carries the device locale and the
 * ACE client unique device id, both read from the modal's context. The modal view itself receives
 * any failure as onFailure.
 */
package com.navercorp.nid.login.ui.modal

import com.navercorp.nid.legacy.util.DeviceUtil
import com.navercorp.nid.login.ui.popup.FindAndSignUpPopupWindow

internal class LoginModalFindAndSignUpPopupProvider(
    private val modalView: NidLoginModalView,
) : () -> FindAndSignUpPopupWindow {
    override fun invoke(): FindAndSignUpPopupWindow {
        // requireContext throws if the fragment is detached, so this provider must run while the
        // modal is attached.
        val context = modalView.requireContext()
        val locale = DeviceUtil.getLocale(context)
        val uniqueDeviceIdAceClient = DeviceUtil.getUniqueDeviceIdAceClient(context)
        return FindAndSignUpPopupWindow(
            context = modalView.requireContext(),
            callback = FindAndSignUpPopupCallback(
                deviceLocale = locale,
                aceClientUniqueDeviceId = uniqueDeviceIdAceClient,
                onFailure = modalView,
            )
        )
    }
}
