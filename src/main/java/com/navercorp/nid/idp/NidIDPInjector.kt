package com.navercorp.nid.idp

/**
 * The providers the host app sets up for the login screen's social login row; a provider shows
 * once its info is set and it is initialized.
 */
object NidIDPInjector {
    var lineIdpInfo: IDPInfo? = null
    var lineInitialized: Boolean = false
    var facebookIdpInfo: IDPInfo? = null
    var facebookInitialized: Boolean = false
    var googleIdpInfo: IDPInfo? = null
    var googleInitialized: Boolean = false
}
