package com.navercorp.nid.login

/**
 * The host app's login settings that the SDK reads at run time.
 */
object NLoginConfigurator {
    /**
     * True when the app is signed with another key than the simple-login accounts' holder, so it
     * keeps no simple-login account of its own.
     */
    @JvmStatic
    fun isOtherSigningApp(): Boolean = LoginDefine.isOtherSigningApp
}
