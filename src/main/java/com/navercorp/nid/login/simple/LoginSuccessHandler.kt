/*
 * Hides the progress indicator after every login attempt, and does nothing more when the attempt
 * failed. On success, a GET_TOKEN_NOCOOKIE login shows a token-added toast and closes the
 * activity.
 */
package com.navercorp.nid.login.simple

import com.navercorp.nid.NidAppContext
import com.navercorp.nid.login.NLoginGlobalStatus
import com.navercorp.nid.login.R
import com.navercorp.nid.login.api.LoginType

internal class LoginSuccessHandler(private val activity: NidSimpleIdAddActivity) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        activity.hideProgress()
        if (success) {
            if (LoginType.GET_TOKEN_NOCOOKIE == activity.loginViewModel.loginType) {
                NidAppContext.toast(R.string.nloginglobal_token_added)
            }
            if (LoginType.GET_TOKEN_NOCOOKIE == activity.loginViewModel.loginType) {
                activity.finish()
            } else {
                val simpleLoginUIListener = NLoginGlobalStatus.mGlobalLoginUIHandlerOnLoginSuccess
                // Other login types give the activity to the global success handler when one is
                // set and ready; otherwise the activity simply finishes.
                if (simpleLoginUIListener != null && simpleLoginUIListener.readyStatus) {
                    NLoginGlobalStatus.mGlobalLoginUIHandlerOnLoginSuccess.run(activity)
                } else {
                    activity.finish()
                }
            }
        }
    }
}
