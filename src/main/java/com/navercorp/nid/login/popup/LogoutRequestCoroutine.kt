/*
 * Sends just the logout request for the popup's account, and no local account removal follows it.
 */
package com.navercorp.nid.login.popup

import com.navercorp.nid.login.api.NaverLoginConnection
import com.navercorp.nid.login.cookie.NidCookieManager

internal class LogoutRequestCoroutine(
    private val popup: NidLogoutPopup,
) {
    /**
     * Returns requestLogout's result; the fourth flag is true here but false in
     * LogoutAccountCoroutine.
     */
    fun request() = NaverLoginConnection.requestLogout(
        popup.context,
        NidCookieManager.getInstance().allNidCookie,
        popup.naverFullId,
        true,
        true,
        null,
        null
    )
}
