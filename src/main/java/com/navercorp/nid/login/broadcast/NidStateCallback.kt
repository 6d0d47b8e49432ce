package com.navercorp.nid.login.broadcast

/**
 * The host app's listener to the SDK's login and logout broadcasts.
 */
interface NidStateCallback {
    fun onLoginStarted()

    fun onLoginFinished()

    fun onLogoutStarted()

    fun onLogoutFinished()
}
