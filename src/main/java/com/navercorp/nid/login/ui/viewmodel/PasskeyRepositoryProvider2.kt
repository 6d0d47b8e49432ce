/*
 * Returns NidLoginFeatureModule's passkey repository, typed as Any?, each time the object is
 * called.
 */
package com.navercorp.nid.login.ui.viewmodel

import com.navercorp.nid.login.NidLoginFeatureModule

internal object PasskeyRepositoryProvider2 : () -> Any? {
    override fun invoke(): Any? {
        return NidLoginFeatureModule.providePasskeyRepository()
    }
}
