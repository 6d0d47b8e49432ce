/*
 * Pauses the login button animation. For a non-null url, it opens the in-app browser with back and
 * cancel buttons and passes on the login form id and login type; a null url does nothing more.
 */
package com.navercorp.nid.login.ui.modal

import com.navercorp.nid.browser.NidWebBrowserActivity

internal class LoginModalWebBrowserLauncher(
    private val modalView: NidLoginModalView,
) : (String?) -> Unit {
    override fun invoke(url: String?) {
        modalView.binding.loginButton.pauseAnimation()

        if (url != null) {
            val intent = NidWebBrowserActivity.getIntent(
                context = modalView.requireContext(),
                url = url,
                exposeBackButton = true,
                exposeCancelButton = true,
                loginFormId = modalView.binding.loginForm.id(),
                loginType = modalView.viewModel.loginType
            )

            // The intent is handed to the modal, which launches it.
            modalView.launchWebBrowser(intent)
        }
    }
}
