/*
 * On a failed login, moves focus to the ID field when it is blank and to the password field
 * otherwise. For token and SNS logins, it also fills in the passed ID and focuses the password
 * field. A false flag does nothing.
 */
package com.navercorp.nid.login.normal

import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.api.LoginType

internal class LoginFailedObserver(
    private val activity: NidLoginActivity
) : (Boolean) -> Unit {
    override fun invoke(isFailed: Boolean) {
        onLoginFailed(isFailed)
    }

    private fun onLoginFailed(isFailed: Boolean) {
        if (isFailed) {
            NidLog.i(TAG, "로그인 실패 시 ID 영역으로 포커싱, ID값이 있으면 패스워드 영역으로 포커싱")

            if (activity.binding.loginForm.id().isBlank()) {
                activity.binding.loginForm.requestFocusIdLayout()
            } else {
                activity.binding.loginForm.requestFocusPasswordLayout()
            }

            NidLog.d(
                TAG,
                """
                    isLoginFailed.observe()
                    loginType: ${activity.viewModel.loginType}
                    passedId: ${activity.viewModel.passedId}
                """.trimIndent()
            )
            // This check runs after the blank check, so a non-empty passedId overrides the earlier
            // focus choice.
            if (LoginType.TOKEN == activity.viewModel.loginType
                || LoginType.SNS_LOGIN == activity.viewModel.loginType
            ) {
                val passedId = activity.viewModel.passedId
                // A null or empty passedId leaves the typed ID and the current focus unchanged.
                if (passedId != null && passedId.isNotEmpty()) {
                    activity.binding.loginForm.setId(passedId)
                    activity.binding.loginForm.requestFocusPasswordLayout()
                }
            }
        }
    }

    private companion object {
        private const val TAG = "NidLoginActivity"
    }
}
