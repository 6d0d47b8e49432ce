/*
 * Click handler that starts passkey authentication through the add-ID activity's passkey view
 * model.
 */
package com.navercorp.nid.login.simple

import android.view.View

internal class PasskeyAuthClickListener(private val activity: NidSimpleIdAddActivity) : (View) -> Unit {
    override fun invoke(v: View) {
        activity.passkeyViewModel.authByPasskey(activity)
    }
}
