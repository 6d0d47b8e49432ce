package com.navercorp.nid.login.ui.viewmodel

import com.navercorp.nid.login.NidLoginFeatureModule

/**
 * Supplies the login repository from [NidLoginFeatureModule].
 */
internal object NidLoginRepositoryProvider : () -> Any {
    /**
     * Returns Any, so callers must cast to the repository type.
     */
    override fun invoke(): Any = NidLoginFeatureModule.provideNidLoginRepository()
}
