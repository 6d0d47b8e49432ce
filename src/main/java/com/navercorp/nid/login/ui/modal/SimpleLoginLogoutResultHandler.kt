/*
 * Acts on the outcome of a simple-login logout, and a false result does nothing. On success the
 * modal either closes and reports cancel to the activity view model, or stays open, reloads the id
 * list and shows the logout message. isModalViewFinishWhenLogout decides which path is taken.
 */
package com.navercorp.nid.login.ui.modal

import com.navercorp.nid.NidAppContext
import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.login.R

internal class SimpleLoginLogoutResultHandler(
    private val simpleModalView: NidSimpleLoginModalView,
) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        if (result) {
            if (simpleModalView.activityViewModel.isModalViewFinishWhenLogout) {
                NidAppContext.toast(R.string.nid_logout_message)
                simpleModalView.dismissAllowingStateLoss()
                simpleModalView.activityViewModel.onCancel()
            } else {
                // The id list is reloaded before the account check below, so the list reflects the
                // logout whichever toast is shown.
                simpleModalView.viewModel.fetchSimpleLoginIdList()
                // With no accounts left, the message goes through the app-level toast. Otherwise
                // it shows in the modal's own custom toast.
                if (NidAccountManager.getAccountList().orEmpty().isEmpty()) {
                    NidAppContext.toast(R.string.nid_logout_message)
                } else {
                    simpleModalView.customToast.show(simpleModalView.getString(R.string.nid_logout_message))
                }
            }
        }
    }
}
