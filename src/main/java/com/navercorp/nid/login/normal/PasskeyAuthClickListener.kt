/*
 * Acts as a click handler that starts passkey authentication through the passkey view model and
 * ignores which view was clicked.
 */
package com.navercorp.nid.login.normal

import android.view.View

internal class PasskeyAuthClickListener(
    private val activity: NidLoginActivity
) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.passkeyViewModel.authByPasskey(activity)
    }
}
