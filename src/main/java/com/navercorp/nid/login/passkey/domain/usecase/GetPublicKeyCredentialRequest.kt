/*
 * Builds the Credential Manager CreatePublicKeyCredentialRequest used to register a new passkey
 * from a registration request. The whole value object is logged through its toString, but only
 * requestJson goes to the repository. After the repository creates the request, each of its fields
 * is logged, including clientDataHash, origin and displayInfo, and the request is returned
 * unchanged.
 */
package com.navercorp.nid.login.passkey.domain.usecase

import androidx.credentials.CreatePublicKeyCredentialRequest
import com.navercorp.nid.login.passkey.domain.repository.PasskeyRepository
import com.navercorp.nid.login.passkey.domain.vo.RegistrationRequestJson
import com.navercorp.nid.nelo.NidNelo

class GetPublicKeyCredentialRequest(
    private val repository: PasskeyRepository,
) {
    /**
     * A plain, non-suspending operator, so callers invoke the instance directly, for example
     * getRequest(registrationRequestJson). Nothing here catches exceptions from the repository.
     */
    operator fun invoke(registrationRequestJson: RegistrationRequestJson): CreatePublicKeyCredentialRequest {
        NidNelo.info(
            TAG,
            """
            invoke()
            registrationRequestJson: $registrationRequestJson
        """.trimIndent(),
        )
        val json = registrationRequestJson.requestJson
        val publicKeyCredentialRequest = repository.getPublicKeyCredentialRequest(json)
        NidNelo.info(
            TAG,
            """
            invoke()
            createPublicKeyCredentialRequest.requestJson : ${publicKeyCredentialRequest.requestJson}
            createPublicKeyCredentialRequest.clientDataHash : ${publicKeyCredentialRequest.clientDataHash}
            createPublicKeyCredentialRequest.credentialData : ${publicKeyCredentialRequest.credentialData}
            createPublicKeyCredentialRequest.origin : ${publicKeyCredentialRequest.origin}
            createPublicKeyCredentialRequest.type : ${publicKeyCredentialRequest.type}
            createPublicKeyCredentialRequest.candidateQueryData : ${publicKeyCredentialRequest.candidateQueryData}
            createPublicKeyCredentialRequest.displayInfo : ${publicKeyCredentialRequest.displayInfo}
            createPublicKeyCredentialRequest.isAutoSelectAllowed : ${publicKeyCredentialRequest.isAutoSelectAllowed}
            createPublicKeyCredentialRequest.isSystemProviderRequired : ${publicKeyCredentialRequest.isSystemProviderRequired}
            createPublicKeyCredentialRequest.preferImmediatelyAvailableCredentials : ${publicKeyCredentialRequest.preferImmediatelyAvailableCredentials}
        """.trimIndent(),
        )
        return publicKeyCredentialRequest
    }

    companion object {
        /**
         * Unlike the TAG in the other use cases shown, this one is public, so code outside the
         * class can refer to it.
         */
        const val TAG: String = "GetPublicKeyCredentialRequest"
    }
}
