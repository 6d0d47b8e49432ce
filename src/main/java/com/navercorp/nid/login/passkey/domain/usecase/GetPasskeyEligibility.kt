/*
 * Asks the repository whether passkey registration should be offered, either after joining or
 * after logging in. Each method logs before and after the single repository call and returns its
 * result unchanged, so any exception from the repository reaches the caller.
 */
package com.navercorp.nid.login.passkey.domain.usecase

import com.navercorp.nid.login.passkey.domain.repository.PasskeyRepository
import com.navercorp.nid.login.passkey.domain.vo.PasskeyEligibility
import com.navercorp.nid.nelo.NidNelo

class GetPasskeyEligibility(
    private val repository: PasskeyRepository,
) {
    suspend fun afterJoin(): PasskeyEligibility {
        NidNelo.info(TAG, "afterJoin()")
        // The context string passed here is the only difference between this path and afterLogin.
        val passkeyEligibility = repository.getPasskeyEligibility("join")
        NidNelo.info(
            TAG,
            """
            afterJoin()
            passkeyEligibility: $passkeyEligibility
        """.trimIndent(),
        )
        return passkeyEligibility
    }

    suspend fun afterLogin(): PasskeyEligibility {
        NidNelo.info(TAG, "afterLogin()")
        val passkeyEligibility = repository.getPasskeyEligibility("login")
        NidNelo.info(
            TAG,
            """
            afterLogin()
            passkeyEligibility: $passkeyEligibility
        """.trimIndent(),
        )
        return passkeyEligibility
    }

    companion object {
        private const val TAG = "GetPasskeyEligibility"
    }
}
