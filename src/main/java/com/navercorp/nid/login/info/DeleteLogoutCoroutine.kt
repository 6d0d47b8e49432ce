/*
 * Main-thread follow-up to a Boolean removal result. It hides the progress shown when deletion
 * began, toasts if removal failed, and then either requests a server logout or refreshes the view.
 */
package com.navercorp.nid.login.info

import com.navercorp.nid.NidAppContext
import com.navercorp.nid.login.R
import com.navercorp.nid.login.api.NaverLoginConnection
import com.navercorp.nid.login.cookie.NidCookieManager
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class DeleteLogoutCoroutine(
    private val activity: NidLoginInfoActivity,
    private val success: Ref.BooleanRef,
    private val logout: Boolean,
    private val accountId: String,
    private val logoutCallback: LogoutCallback
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.hideProgress()
        if (!success.element) {
            NidAppContext.toast(R.string.nloginglobal_logout_toast_id_delete_fail)
        }

        // Logout still goes ahead when the local removal failed; the failure only adds the toast.
        if (logout) {
            NaverLoginConnection.requestLogout(
                activity, NidCookieManager.getInstance().allNidCookie,
                accountId, false, true, logoutCallback, null
            )
        } else {
            activity.updateView()
        }
    }
}
