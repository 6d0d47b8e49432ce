/*
 * Asks the repository for a passkey credential by wrapping one caller-supplied credential option
 * into a GetCredentialRequest, and returns the repository's response unchanged. The option's
 * fields are recorded through NidNelo.info before the call, and the returned credential's type and
 * data after it.
 */
package com.navercorp.nid.login.passkey.domain.usecase

import android.content.Context
import androidx.credentials.CredentialOption
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import com.navercorp.nid.login.passkey.domain.repository.PasskeyRepository
import com.navercorp.nid.nelo.NidNelo

class GetPasskeyCredential(
    private val repository: PasskeyRepository,
) {
    suspend operator fun invoke(
        context: Context,
        getCredentialOptions: CredentialOption,
    ): GetCredentialResponse {
        NidNelo.info(
            TAG,
            """
            invoke()
            credentialOptions.type: ${getCredentialOptions.type}
            credentialOptions.requestData: ${getCredentialOptions.requestData}
            credentialOptions.candidateQueryData: ${getCredentialOptions.candidateQueryData}
            credentialOptions.isSystemProviderRequired: ${getCredentialOptions.isSystemProviderRequired}
            credentialOptions.isAutoSelectAllowed: ${getCredentialOptions.isAutoSelectAllowed}
            credentialOptions.allowedProviders: ${getCredentialOptions.allowedProviders}
        """.trimIndent()
        )
        // The request always carries exactly this one option. Exceptions from the repository
        // propagate and skip the second record.
        val credentialResponse =
            repository.getPasskeyCredential(context, GetCredentialRequest(listOf(getCredentialOptions)))
        // GetCredentialResponse exposes credential as a non-null property, so its type and data
        // are read without checks.
        NidNelo.info(
            TAG,
            """
            invoke()
            credentialResponse.credential.type: ${credentialResponse.credential.type}
            credentialResponse.credential.data: ${credentialResponse.credential.data}
        """.trimIndent()
        )

        return credentialResponse
    }

    companion object {
        private const val TAG = "GetPasskeyCredential"
    }
}
