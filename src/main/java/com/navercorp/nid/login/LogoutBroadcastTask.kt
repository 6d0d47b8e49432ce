/*
 * Broadcasts a logout start, logs out every stored account on Dispatchers.IO, then broadcasts the
 * finish and reports to an optional callback. It matches LogoutBroadcastCookieTask except for two
 * points: the cookie comes from NidLoginManager itself, and LogoutAllAccountsTask does the work.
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

class LogoutBroadcastTask(
  private val callback: LogoutEventCallback?,
  private val context: Context,
  private val fullId: String,
) {
  suspend fun execute() {
    callback?.onLogoutStart()

    // Sending logout-started intent.
    try {
      val intent = Intent("com.nhn.android.nid.logout.started").apply {
        putExtra("id", NaverAccount.getEffectiveIdFromFullId(fullId))
        putExtra("fid", NaverAccount.getRidOfNaverEmail(fullId))
        // The cookie is taken before any account is removed.
        putExtra("cookie", NidLoginManager.getCookie())
        `package` = context.packageName
      }
      LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    } catch (e: Exception) {
      NidLog.w("NidLoginManager", e)
    }

    withContext(Dispatchers.IO) {
      // The finished broadcast waits for this call to complete.
      LogoutAllAccountsTask(context, fullId).execute()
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

    // With a null callback there is no toast and no result.
    callback?.apply {
      NidAppContext.toast(R.string.nid_logout_message)
      onLogoutResult(true)
    }
  }
}
