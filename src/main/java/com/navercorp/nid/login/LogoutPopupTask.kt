package com.navercorp.nid.login

import android.content.Context
import com.navercorp.nid.login.LogoutPopupCallback as LogoutPopupListener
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
   * This only shows the popup. Any logout runs later from LogoutPopupListener.
   */
  suspend fun execute() {
    NidLogoutPopup(
      context,
      LogoutPopupListener(callback, context, fullId, loginManager)
    ).show()
  }
}
