/*
 * Logs out the popup's account using the popup's context, activity and full ID, plus all NID
 * cookies held by the cookie manager singleton.
 */
package com.navercorp.nid.login.popup

import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.login.api.NaverLoginConnection
import com.navercorp.nid.login.cookie.NidCookieManager

internal class LogoutAccountCoroutine(
    private val popup: NidLogoutPopup
) {
    // Sends the logout request, then removes the account from the device.
    internal fun logout() {
        NaverLoginConnection.requestLogout(
            popup.context,
            NidCookieManager.getInstance().allNidCookie,
            popup.naverFullId,
            true,
            false,
            null,
            null,
        )
        // Runs once requestLogout returns, with that result unused, and passes the same full ID.
        NidAccountManager.removeAccount(
            popup.activity,
            popup.naverFullId,
            true,
        )
    }
}
