/*
 * Runs a single-account logout between two local broadcasts that are limited to this app's
 * package, and reports to an optional callback. The started intent carries two ids derived from
 * fullId by NaverAccount, plus the cookie from the injected loginManager. The finished intent has
 * no extras. The logout runs on Dispatchers.IO, and execute resumes only after it returns.
 */
package com.navercorp.nid.login

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.navercorp.nid.NidAppContext
import com.navercorp.nid.account.NaverAccount
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.callback.LogoutEventCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LogoutBroadcastCookieTask(
  private val callback: LogoutEventCallback?,
  private val context: Context,
  private val fullId: String,
  private val loginManager: NidLoginManager,
) {
  suspend fun execute() {
    // onLogoutStart fires before the started broadcast is sent.
    callback?.onLogoutStart()

    // Sending logout-started intent.
    try {
      val intent = Intent("com.nhn.android.nid.logout.started").apply {
        putExtra("id", NaverAccount.getEffectiveIdFromFullId(fullId))
        putExtra("fid", NaverAccount.getRidOfNaverEmail(fullId))
        // The cookie is read before the logout task runs.
        putExtra("cookie", loginManager.getCookie())
        `package` = context.packageName
      }
      LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    } catch (e: Exception) {
      NidLog.w("NidLoginManager", e)
    }

    withContext(Dispatchers.IO) {
      LogoutSingleAccountTask(context, fullId).execute()
    }

    // Sending logout-finished intent.
    try {
      val intent = Intent("com.nhn.android.nid.logout.finished").apply {
        `package` = context.packageName
      }
      LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    } catch (e: Exception) {
      NidLog.w("NidLoginManager", e)
    }

    // The toast and onLogoutResult(true) run only when a callback exists, and true is passed
    // without checking how the logout went.
    callback?.apply {
      NidAppContext.toast(R.string.nid_logout_message)
      onLogoutResult(true)
    }
  }
}
