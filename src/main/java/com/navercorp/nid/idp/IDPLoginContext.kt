package com.navercorp.nid.idp

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

/**
 * The login screen that a social login runs for: its launcher for the provider's screen, and the
 * [IDPCallback] that takes the outcome. A provider sets [callback] to read its screen's result.
 */
class IDPLoginContext(
    val activity: Activity,
    val launcher: ActivityResultLauncher<Intent>,
    val idpCallback: IDPCallback,
) {
    var callback: ((Intent?) -> Unit)? = null

    companion object {
        /** The login screen now showing; cleared when it closes. */
        @JvmStatic
        var instance: IDPLoginContext? = null
    }
}
