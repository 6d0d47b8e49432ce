/*
 * Finishes the Bundle-callback path of account removal on the main dispatcher. It refreshes the
 * view, hides the progress and shows a failure toast when the shared BooleanRef is false. When
 * shouldRequestLogout is set, it sends a logout request for userId with all stored login cookies.
 */
package com.navercorp.nid.login.simple

import com.navercorp.nid.NidAppContext
import com.navercorp.nid.login.R
import com.navercorp.nid.login.api.NaverLoginConnection
import com.navercorp.nid.login.cookie.NidCookieManager
import kotlin.jvm.internal.Ref

internal class LogoutBundleCompletionCoroutine(
    private val activity: NidSimpleLoginActivity,
    private val resultRef: Ref.BooleanRef,
    private val shouldRequestLogout: Boolean,
    private val userId: String
) {
    fun invoke() {
        activity.updateView()
        activity.hideProgress()
        if (!resultRef.element) {
            NidAppContext.toast(R.string.nloginglobal_logout_toast_id_delete_fail)
        }

        // The caller passes its keepLoggedIn value as this flag.
        if (shouldRequestLogout) {
            NaverLoginConnection.requestLogout(
                activity,
                NidCookieManager.getInstance().allNidCookie,
                userId,
                false,
                true,
                null,
                null
            )
        }
    }
}
