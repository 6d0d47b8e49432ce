/*
 * Turns a passkey error code into an on-screen message and an update of the stored passkey success
 * record on the simple ID add activity.
 */
package com.navercorp.nid.login.simple

import com.navercorp.nid.login.R

internal class PasskeyErrorHandler(
    private val activity: NidSimpleIdAddActivity,
) : (Int?) -> Unit {
    override fun invoke(errorType: Int?) {
        // Codes 1002 and 1003 each show their own message and set the success record to false.
        // Code 1004 shows the network-error message but leaves the record unchanged. Code 1005
        // only sets the record to false. A null or any other code does nothing.
        when (errorType) {
            1002 -> {
                activity.setErrorMessage(
                    null,
                    activity.binding.root.context.getString(
                        R.string.passkey_error_type_login_by_passkey_failed,
                    ),
                )
                activity.passkeyViewModel.updatePasskeySuccessRecord(false)
            }
            1003 -> {
                activity.setErrorMessage(
                    null,
                    activity.binding.root.context.getString(
                        R.string.passkey_error_type_invalid_authentication_request,
                    ),
                )
                activity.passkeyViewModel.updatePasskeySuccessRecord(false)
            }
            1004 -> {
                activity.setErrorMessage(
                    null,
                    activity.binding.root.context.getString(
                        R.string.passkey_error_type_network_error,
                    ),
                )
            }
            1005 -> {
                activity.passkeyViewModel.updatePasskeySuccessRecord(false)
            }
        }
    }
}
