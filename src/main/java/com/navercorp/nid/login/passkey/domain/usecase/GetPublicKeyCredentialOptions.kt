/*
 * Turns an authentication request received earlier into a Credential Manager
 * GetPublicKeyCredentialOption for a passkey sign-in. Only the requestJson field is forwarded to
 * the repository; success and requestId are logged but not used otherwise. The repository builds
 * the option, and it is returned unchanged after each of its fields is logged.
 */
package com.navercorp.nid.login.passkey.domain.usecase

import androidx.credentials.GetPublicKeyCredentialOption
import com.navercorp.nid.login.passkey.domain.repository.PasskeyRepository
import com.navercorp.nid.login.passkey.domain.vo.AuthenticationRequestJson
import com.navercorp.nid.nelo.NidNelo

class GetPublicKeyCredentialOptions(
    private val repository: PasskeyRepository,
) {
    /**
     * A plain, non-suspending operator, so callers use the instance like a function, for example
     * getOptions(authenticationRequestJson), and get the option back synchronously.
     */
    operator fun invoke(authenticationRequestJson: AuthenticationRequestJson): GetPublicKeyCredentialOption {
        NidNelo.info(
            TAG,
            """
            invoke()
            authenticationRequestJson.success: ${authenticationRequestJson.success}
            authenticationRequestJson.requestId: ${authenticationRequestJson.requestId}
            authenticationRequestJson.requestJson: ${authenticationRequestJson.requestJson}
        """.trimIndent(),
        )
        val json = authenticationRequestJson.requestJson
        // This use case always passes null as the second argument.
        val publicKeyCredentialOption = repository.getPublicKeyCredentialOptions(json, null)
        NidNelo.info(
            TAG,
            """
            invoke()
            publicKeyCredentialOption.type: ${publicKeyCredentialOption.type}
            publicKeyCredentialOption.requestData: ${publicKeyCredentialOption.requestData}
            publicKeyCredentialOption.candidateQueryData: ${publicKeyCredentialOption.candidateQueryData}
            publicKeyCredentialOption.isSystemProviderRequired: ${publicKeyCredentialOption.isSystemProviderRequired}
            publicKeyCredentialOption.isAutoSelectAllowed: ${publicKeyCredentialOption.isAutoSelectAllowed}
            publicKeyCredentialOption.allowedProviders: ${publicKeyCredentialOption.allowedProviders}
        """.trimIndent(),
        )
        return publicKeyCredentialOption
    }

    companion object {
        private const val TAG = "GetPublicKeyCredentialOptions"
    }
}
