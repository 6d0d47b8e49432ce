/*
 * Handles a find-id guide result. The login button animation is always paused. A null or blank
 * guide changes nothing else.
 */
package com.navercorp.nid.login.ui.modal

import android.view.View

internal class LoginModalFindIdGuideHandler(
    private val modalView: NidLoginModalView,
) : (String?) -> Unit {
    override fun invoke(guide: String?) {
        modalView.binding.loginButton.pauseAnimation()

        // With a non-blank guide, the inline guide message is hidden and the same text is shown in
        // the modal's custom toast.
        if (!guide.isNullOrBlank()) {
            modalView.binding.findIdGuideMessage.visibility = View.GONE
            modalView.customToast.show(guide)
        }
    }
}
