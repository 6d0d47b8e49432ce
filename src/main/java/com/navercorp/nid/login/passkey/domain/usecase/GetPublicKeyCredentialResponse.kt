/*
 * Passes a credential-creation request and its context straight to the repository and returns the
 * CreatePublicKeyCredentialResponse it produces, with no checks or changes of its own.
 */
package com.navercorp.nid.login.passkey.domain.usecase

import android.content.Context
import androidx.credentials.CreateCredentialRequest
import androidx.credentials.CreatePublicKeyCredentialResponse
import com.navercorp.nid.login.passkey.domain.repository.PasskeyRepository

internal class GetPublicKeyCredentialResponse(
    private val passkeyRepository: PasskeyRepository,
) {
    suspend operator fun invoke(
        context: Context,
        publicKeyCredentialRequest: CreateCredentialRequest,
    ): CreatePublicKeyCredentialResponse =
        passkeyRepository.createPublicKeyCredentialResponse(context, publicKeyCredentialRequest)
}
