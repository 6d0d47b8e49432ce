/*
 * Always hides the progress indicator, and a null URL stops there. Otherwise it launches
 * NidWebBrowserActivity through the activity's webBrowserLauncher with the URL, the form ID and
 * the login type.
 */
package com.navercorp.nid.login.simple

import com.navercorp.nid.browser.NidWebBrowserActivity
import com.navercorp.nid.login.LoginDefine

internal class WebLoginResultHandler(
    private val activity: NidSimpleIdAddActivity,
) : (String?) -> Unit {
    override fun invoke(url: String?) {
        activity.hideProgress()
        if (url != null) {
            NidWebBrowserActivity.getIntent(
                activity,
                url,
                true,
                true,
                activity.binding.loginForm.id(),
                activity.loginViewModel.loginType,
            ).run(activity.webBrowserLauncher::launch)
            // Called right after the launch, because overridePendingTransition applies to the
            // transition that was just started.
            if (LoginDefine.IS_TRANSITION_WEBVIEW) {
                activity.overridePendingTransition(LoginDefine.FORWARD_ENTER_ANIMATION_RES_ID, LoginDefine.FORWARD_EXIT_ANIMATION_RES_ID)
            }
        }
    }
}
