/*
 * Maps a passkey error code to the on-screen reaction: an error message, a failed success record
 * and, for some codes, dismissal of the focus bubble.
 */
package com.navercorp.nid.login.normal

import com.navercorp.nid.login.R

internal class PasskeyErrorHandler(
    private val activity: NidLoginActivity
) : (Int?) -> Unit {
    override fun invoke(integer: Int?) {
        // Passkey error codes; other values are ignored
        when (integer) {
            // Codes 1002 and 1003 differ only in the message shown; both also record a failure and
            // dismiss the focus bubble.
            1002 -> {
                activity.setErrorMessage(
                    null,
                    activity.binding.root.context.getString(R.string.passkey_error_type_login_by_passkey_failed)
                )
                activity.passkeyViewModel.updatePasskeySuccessRecord(false)
                activity.focusBubble.dismiss()
            }

            1003 -> {
                activity.setErrorMessage(
                    null,
                    activity.binding.root.context.getString(R.string.passkey_error_type_invalid_authentication_request)
                )
                activity.passkeyViewModel.updatePasskeySuccessRecord(false)
                activity.focusBubble.dismiss()
            }

            // A network error shows its message and records a failure but leaves the focus bubble
            // as it is.
            1004 -> {
                activity.setErrorMessage(
                    null,
                    activity.binding.root.context.getString(R.string.passkey_error_type_network_error)
                )
                activity.passkeyViewModel.updatePasskeySuccessRecord(false)
            }

            // Code 1005 records a failure without any message; a null code matches no branch.
            1005 -> {
                activity.passkeyViewModel.updatePasskeySuccessRecord(false)
            }
        }
    }
}
