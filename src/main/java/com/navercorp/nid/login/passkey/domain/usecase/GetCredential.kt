/*
 * Wraps the given credential options in one GetCredentialRequest and hands it, with the context,
 * to the repository's getCredential. invoke returns nothing, so callers learn only whether it
 * completed or threw.
 */
package com.navercorp.nid.login.passkey.domain.usecase

import android.content.Context
import androidx.credentials.CredentialOption
import androidx.credentials.GetCredentialRequest
import com.navercorp.nid.login.passkey.domain.repository.PasskeyRepository

internal class GetCredential(
    private val passkeyRepository: PasskeyRepository,
) {

    suspend operator fun invoke(context: Context, credentialOptions: List<CredentialOption>) {
        val getCredRequest = GetCredentialRequest(credentialOptions = credentialOptions)
        passkeyRepository.getCredential(context, getCredRequest)
    }
}
