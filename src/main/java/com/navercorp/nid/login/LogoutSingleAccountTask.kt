/*
 * Sends a logout request for fullId with every NID cookie, then removes only that account from
 * NidAccountManager.
 */
package com.navercorp.nid.login

import android.app.Activity
import android.content.Context
import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.login.api.NaverLoginConnection
import com.navercorp.nid.login.cookie.NidCookieManager

class LogoutSingleAccountTask(
  private val context: Context,
  private val fullId: String,
) {
  suspend fun execute() {
    NaverLoginConnection.requestLogout(
      context,
      NidCookieManager.getInstance().allNidCookie,
      fullId,
      true,
      false,
      null,
      null
    )
    // Runs after the request returns; context must be an Activity, or the cast throws
    // ClassCastException.
    NidAccountManager.removeAccount(context as Activity, fullId, true)
  }
}
