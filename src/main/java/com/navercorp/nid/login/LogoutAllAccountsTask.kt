/*
 * Sends a logout request for fullId with every NID cookie, then removes every account that
 * NidAccountManager lists, not only fullId.
 */
package com.navercorp.nid.login

import android.app.Activity
import android.content.Context
import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.login.api.NaverLoginConnection
import com.navercorp.nid.login.cookie.NidCookieManager

class LogoutAllAccountsTask(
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
      null,
    )

    val tempAccountList = NidAccountManager.getAccountList()
    // A null list skips removal; the cast needs context to be an Activity, or it throws
    // ClassCastException.
    tempAccountList?.forEach { email ->
      NidAccountManager.removeAccount(context as Activity, email, true)
    }
  }
}
