/*
 * Refreshes the login info view when given true; false does nothing.
 */
package com.navercorp.nid.login.info

class ViewUpdateCallback(
    private val activity: NidLoginInfoActivity
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) {
            activity.updateView()
        }
    }
}
