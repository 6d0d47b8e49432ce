/*
 * Notifies the optional callback, then sends the logout request on Dispatchers.IO. After that it
 * shows a toast and reports success, and it never removes a stored account.
 */
package com.navercorp.nid.login

import android.content.Context
import com.navercorp.nid.NidAppContext
import com.navercorp.nid.login.callback.LogoutEventCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LogoutCallbackTask(
  private val callback: LogoutEventCallback?,
  private val context: Context,
  private val fullId: String,
) {
  suspend fun execute() {
    callback?.onLogoutStart()
    withContext(Dispatchers.IO) {
      // LogoutRequestTask.execute is not suspending, so withContext keeps its blocking work off
      // the caller's thread.
      LogoutRequestTask(context, fullId).execute()
    }
    callback?.apply {
      NidAppContext.toast(R.string.nid_logout_message)
      onLogoutResult(true)
    }
  }
}
