/*
 * Clears the stored effective ID and then the full ID through the repository once logout has
 * happened.
 */
package com.navercorp.nid.login.domain.usecase

import com.navercorp.nid.login.domain.repository.LoginRepository

internal class LogoutPostProcessAssociatedWithID(
    private val repository: LoginRepository
) {
    operator fun invoke() {
        repository.initEffectiveId()
        repository.initNaverFullId()
    }
}
