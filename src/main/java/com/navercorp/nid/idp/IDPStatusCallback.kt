package com.navercorp.nid.idp

/**
 * A provider's answer whether it can log in now: status "error" with a message, or another status.
 */
interface IDPStatusCallback {
    fun onResult(
        status: String,
        message: String,
        buttonText: String,
        cancelButtonText: String,
        contactUsButtonText: String,
        contactUsLink: String,
    )
}
