package com.navercorp.nid.login

import android.content.Context
import com.navercorp.nid.login.callback.LogoutEventCallback
import com.navercorp.nid.login.ui.popup.NidLogoutPopup

/**
 * fullId may be null and is passed to the listener unchanged.
 */
class LogoutPopupTask(
  private val context: Context,
  private val callback: LogoutEventCallback?,
  private val fullId: String?,
  private val loginManager: NidLoginManager,
) {
  /**
   * This only shows the popup. Any logout runs later from LogoutPopupCallback.
   */
  suspend fun execute() {
    NidLogoutPopup(
      context,
      LogoutPopupCallback(callback, context, fullId, loginManager)
    ).show()
  }
}
