/*
 * Refreshes the activity's view only when passed true; false does nothing.
 */
package com.navercorp.nid.login.simple

internal class LoginStateUpdateHandler(private val activity: NidSimpleLoginActivity) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        if (value) {
            activity.updateView()
        }
    }
}
