/*
 * Wraps NidLoginFeatureModule.provideNidLoginRepository as a no-argument function typed to return
 * Any.
 */
package com.navercorp.nid.login.passkey.ui.viewmodel

import com.navercorp.nid.login.NidLoginFeatureModule

internal object NidLoginRepositoryProvider : () -> Any {
    override fun invoke(): Any = NidLoginFeatureModule.provideNidLoginRepository()
}
