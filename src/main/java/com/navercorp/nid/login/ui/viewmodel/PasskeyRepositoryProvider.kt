package com.navercorp.nid.login.ui.viewmodel

import com.navercorp.nid.login.NidLoginFeatureModule

/**
 * Supplies the passkey repository from [NidLoginFeatureModule].
 */
internal object PasskeyRepositoryProvider : () -> Any {
    /**
     * Returns Any, so callers must cast to the repository type.
     */
    override fun invoke(): Any = NidLoginFeatureModule.providePasskeyRepository()
}
