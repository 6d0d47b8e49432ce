/*
 * Sends one logout request for fullId with every NID cookie and returns requestLogout's result.
 * Its only difference from the single- and all-account tasks is passing true as the fifth
 * argument.
 */
package com.navercorp.nid.login

import android.content.Context
import com.navercorp.nid.login.api.NaverLoginConnection
import com.navercorp.nid.login.cookie.NidCookieManager

class LogoutRequestTask(
  private val context: Context,
  private val fullId: String,
) {
  fun execute() =
    NaverLoginConnection.requestLogout(
      context,
      NidCookieManager.getInstance().allNidCookie,
      fullId,
      true,
      true,
      null,
      null,
    )
}
