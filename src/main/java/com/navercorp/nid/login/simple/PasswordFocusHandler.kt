/*
 * When the field gains focus, asks the activity's login form to focus its password layout; losing
 * focus changes nothing.
 */
package com.navercorp.nid.login.simple

import com.navercorp.nid.login.api.LoginType

internal class PasswordFocusHandler(
    private val activity: NidSimpleIdAddActivity,
) : (Boolean) -> Unit {
    override fun invoke(isFocused: Boolean) {
        if (isFocused) {
            activity.binding.loginForm.requestFocusPasswordLayout()
            if (LoginType.TOKEN != activity.loginViewModel.loginType) {
                activity.loginViewModel.loginType
            }
        }
    }
}
