/*
 * Opens a received URL in the in-app web browser through the activity's web browser launcher,
 * passing along the currently typed ID and the login type.
 */
package com.navercorp.nid.login.normal

import com.navercorp.nid.browser.NidWebBrowserActivity
import com.navercorp.nid.login.LoginDefine

internal class WebBrowserUrlHandler(
    private val activity: NidLoginActivity
) : (String?) -> Unit {
    override fun invoke(url: String?) {
        // Progress is hidden even when the URL is null and nothing is launched.
        activity.hideProgress()
        url?.let {
            val intent = NidWebBrowserActivity.getIntent(
                activity,
                it,
                true,
                true,
                activity.binding.loginForm.id(),
                activity.viewModel.loginType
            )
            activity.webBrowserLauncher.launch(intent)
            // The custom transition animation is applied only when this global flag is set.
            if (LoginDefine.IS_TRANSITION_WEBVIEW) {
                activity.overridePendingTransition(
                    LoginDefine.FORWARD_ENTER_ANIMATION_RES_ID,
                    LoginDefine.FORWARD_EXIT_ANIMATION_RES_ID
                )
            }
        }
    }
}
