/*
 * Fetches the registration request JSON that must exist before a passkey can be created, for the
 * SDK flow or for a web flow tied to a session key. The web variant uses the current effective id
 * from NidLoginManager as the username. Both variants throw PasskeyException rather than return a
 * failed result, so callers only receive results that passed isSuccess.
 */
package com.navercorp.nid.login.passkey.domain.usecase

import com.navercorp.nid.login.NidLoginManager
import com.navercorp.nid.login.passkey.domain.exception.PasskeyErrorType
import com.navercorp.nid.login.passkey.domain.exception.PasskeyException
import com.navercorp.nid.login.passkey.domain.repository.PasskeyRepository
import com.navercorp.nid.login.passkey.domain.vo.RegistrationRequestJson
import com.navercorp.nid.nelo.NidNelo

class FetchRegistrationRequestJson(
    private val repository: PasskeyRepository
) {
    suspend fun fromSdk(): RegistrationRequestJson {
        NidNelo.info(TAG, "fromSdk()")
        val registrationRequestJson = repository.fetchRegistrationRequestJson()
        NidNelo.info(
            TAG,
            """
            fromSdk()
            registrationRequestJson: $registrationRequestJson
        """.trimIndent()
        )

        // The SDK variant checks success only and maps a failure to PASSKEY_CREATION_FAILED.
        if (registrationRequestJson.isSuccess().not()) {
            throw PasskeyException.from(PasskeyErrorType.PASSKEY_CREATION_FAILED)
        }

        return registrationRequestJson
    }

    @Throws(PasskeyException::class)
    suspend fun fromWeb(
        sessionKey: String,
    ): RegistrationRequestJson {
        NidNelo.info(
            TAG,
            """
            fromWeb()
            sessionKey.isNotEmpty = ${sessionKey.isNotEmpty()}
        """.trimIndent()
        )

        // A null or empty id aborts with PASSKEY_CREATION_FAILED before the repository is
        // contacted.
        val username = NidLoginManager.getEffectiveId()
        if (username.isNullOrEmpty()) {
            throw PasskeyException.from(PasskeyErrorType.PASSKEY_CREATION_FAILED)
        }

        val registrationRequestJson = repository.fetchRegistrationRequestJson(
            ACTION_NAME,
            sessionKey,
            username
        )

        NidNelo.info(
            TAG,
            """
            fromWeb()
            registrationRequestJson: $registrationRequestJson
        """.trimIndent()
        )

        // Success is checked before expiry, so a result that is both unsuccessful and expired is
        // reported as PASSKEY_CREATION_FAILED, not as PASSKEY_SESSION_EXPIRED.
        if (registrationRequestJson.isSuccess().not()) {
            throw PasskeyException.from(PasskeyErrorType.PASSKEY_CREATION_FAILED)
        }
        if (registrationRequestJson.isExpiredSession()) {
            throw PasskeyException.from(PasskeyErrorType.PASSKEY_SESSION_EXPIRED)
        }

        return registrationRequestJson
    }

    companion object {
        private const val TAG = "FetchRegistrationRequestJson"
        private const val ACTION_NAME = "getRegistrationOptions"
    }
}
