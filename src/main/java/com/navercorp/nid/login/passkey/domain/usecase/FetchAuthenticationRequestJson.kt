/*
 * Obtains the authentication request JSON that a passkey sign-in starts from, either for the SDK
 * flow or for a web flow keyed by a session key. It asks the repository and then checks the
 * answer. Each variant records the outcome through NidNelo.info and throws a PasskeyException when
 * its check fails, so any returned value has passed that check.
 */
package com.navercorp.nid.login.passkey.domain.usecase

import com.navercorp.nid.login.passkey.domain.exception.PasskeyErrorType
import com.navercorp.nid.login.passkey.domain.exception.PasskeyException
import com.navercorp.nid.login.passkey.domain.repository.PasskeyRepository
import com.navercorp.nid.login.passkey.domain.vo.AuthenticationRequestJson
import com.navercorp.nid.login.passkey.domain.vo.PasskeyStatus
import com.navercorp.nid.nelo.NidNelo

class FetchAuthenticationRequestJson(
    private val repository: PasskeyRepository,
) {
    suspend fun fromSdk(
        sessionKey: String? = null,
    ): AuthenticationRequestJson {
        NidNelo.info(TAG, "fromSdk()")

        // The SDK variant passes a fixed code string, the optional session key (null by default)
        // and true. fromWeb passes only an action name and the session key.
        val authenticationRequestJson: AuthenticationRequestJson =
            repository.fetchAuthenticationRequestJson("131072", sessionKey, true)

        NidNelo.info(
            TAG,
            """
            fromSdk()
            authenticationRequestJson.success: ${authenticationRequestJson.success}
            authenticationRequestJson.passkeyStatus: ${authenticationRequestJson.passkeyStatus}
            authenticationRequestJson.requestJson: ${authenticationRequestJson.requestJson}
        """.trimIndent()
        )

        // Only PasskeyStatus.NONE lets the result through. Every other status becomes
        // PASSKEY_AUTHENTICATION_FAILED after the values have been recorded.
        if (authenticationRequestJson.passkeyStatus != PasskeyStatus.NONE) {
            throw PasskeyException.from(PasskeyErrorType.PASSKEY_AUTHENTICATION_FAILED)
        }

        return authenticationRequestJson
    }

    suspend fun fromWeb(
        sessionKey: String,
    ): AuthenticationRequestJson {
        NidNelo.info(
            TAG,
            """
            fromWeb()
            sessionKey.isNotEmpty = ${sessionKey.isNotEmpty()}
        """.trimIndent()
        )

        val authenticationRequestJson: AuthenticationRequestJson =
            repository.fetchAuthenticationRequestJson(ACTION_NAME, sessionKey)

        NidNelo.info(
            TAG,
            """
            fromWeb()
            authenticationRequestJson.success: ${authenticationRequestJson.success}
            authenticationRequestJson.status: ${authenticationRequestJson.status}
            authenticationRequestJson.requestJson: ${authenticationRequestJson.requestJson}
        """.trimIndent()
        )

        // The web variant checks only for an expired session, which it maps to
        // PASSKEY_SESSION_EXPIRED. In every other case it returns the result.
        if (authenticationRequestJson.isExpiredSession) {
            throw PasskeyException.from(PasskeyErrorType.PASSKEY_SESSION_EXPIRED)
        }

        return authenticationRequestJson
    }

    companion object {
        private const val TAG = "FetchAuthenticationRequestJson"
        private const val ACTION_NAME = "getAuthenticationOptions"
    }
}
