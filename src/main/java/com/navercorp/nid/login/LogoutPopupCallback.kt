/*
 * Handles the buttons of the logout popup by launching a coroutine on the main dispatcher for each
 * choice and doing the logout requests on the IO dispatcher. Removing all ids requests logout for
 * every stored account. Removing the current id hands the work to the manager's logout. The plain
 * logout requests logout for the given account id only. The two direct paths report start before
 * the IO block and report true once it returns.
 */
package com.navercorp.nid.login

import android.content.Context
import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.login.api.NaverLoginConnection
import com.navercorp.nid.login.callback.LogoutEventCallback
import com.navercorp.nid.login.cookie.NidCookieManager
import com.navercorp.nid.login.ui.popup.NidLogoutPopup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LogoutPopupCallback internal constructor(
    private val callback: LogoutEventCallback?,
    private val context: Context,
    private val accountId: String?,
    private val manager: NidLoginManager,
) : NidLogoutPopup.Callback {

    override fun onClickDeleteAllId() {
        CoroutineScope(Dispatchers.Main).launch {
            // onLogoutStart is called on the main dispatcher, before any request is made.
            callback?.onLogoutStart()
            withContext(Dispatchers.IO) {
                // A null account list sends no request, but true is still reported afterwards.
                NidAccountManager.getAccountList()?.forEach { id ->
                    NaverLoginConnection.requestLogout(
                        context,
                        NidCookieManager.getInstance().allNidCookie,
                        id,
                        true,
                        true,
                        null,
                        null,
                    )
                }
            }
            callback?.onLogoutResult(true)
        }
    }

    override fun onClickDeleteCurrentId() {
        CoroutineScope(Dispatchers.Main).launch {
            withContext(Dispatchers.IO) {
                // This path does not call onLogoutStart or onLogoutResult itself; logout decides
                // both from the callback it is given.
                manager.logout(context, callback)
            }
        }
    }

    override fun onClickCancel() {
        // do nothing
    }

    override fun onClickLogout() {
        CoroutineScope(Dispatchers.Main).launch {
            callback?.onLogoutStart()
            withContext(Dispatchers.IO) {
                NaverLoginConnection.requestLogout(
                    context,
                    NidCookieManager.getInstance().allNidCookie,
                    accountId,
                    false,
                    true,
                    null,
                    null,
                )
            }
            callback?.onLogoutResult(true)
        }
    }
}
