/*
 * Handles a tap on the try-now button by sending a click statistic, then asking the activity's
 * view model to start passkey creation with the activity as context.
 */
package com.navercorp.nid.login.passkey.ui.activity

import android.view.View
import com.navercorp.nid.login.passkey.domain.vo.PASSKEY_BRIDGE_PAGE_TRY_NOW
import com.navercorp.nid.nclicks.NClickCode
import com.navercorp.nid.nclicks.NidNClicks

internal class TryNowClickListener(private val activity: PasskeyBridgeActivity) : (View) -> Unit {
    override fun invoke(v: View) {
        NidNClicks.send(NClickCode.PASSKEY_BRIDGE_PAGE_TRY_NOW)
        activity.viewModel.createPasskey(activity)
    }
}
