/*
 * Closes the activity with a result when a login-completion value of true arrives. It first checks
 * the view model's login state: if logged in, it sends a login-finish broadcast and returns
 * RESULT_OK with IS_LOGIN_SUCCESS and IS_JOIN_SUCCESS both set to true; if not, it returns
 * RESULT_CANCELED.
 */
package com.navercorp.nid.browser

import android.app.Activity
import android.content.Intent
import com.navercorp.nid.log.NidLog

class LoginCompletedObserver(private val activity: NidWebBrowserActivity) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        handleLoginCompleted(value)
    }

    private fun handleLoginCompleted(isLoginCompleted: Boolean) {
        NidLog.d(
                "NidWebBrowserActivity",
                """
                isLoginCompleted.observe : $isLoginCompleted
            """.trimIndent()
        )
        // A false value is only logged, and the activity stays open.
        if (isLoginCompleted) {
            if (activity.viewModel.isLoggedIn()) {
                activity.broadcastSender.messageLoginFinish()
                val data = Intent()
                data.putExtra("IS_LOGIN_SUCCESS", true)
                data.putExtra("IS_JOIN_SUCCESS", true)
                // The result is set before finish so the caller receives this data.
                activity.setResult(Activity.RESULT_OK, data)
                activity.finish()
            } else {
                activity.setResult(Activity.RESULT_CANCELED)
                activity.finish()
            }
        }
    }
}
