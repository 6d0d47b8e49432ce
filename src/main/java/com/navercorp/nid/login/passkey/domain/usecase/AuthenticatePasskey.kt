/*
 * Runs a passkey sign-in in three steps. First it fetches an authentication request JSON for the
 * username and request id, then turns it into a credential option, then passes that one option to
 * the credential lookup. All three helpers are built on the same repository, and each intermediate
 * value is written to the debug log.
 */
package com.navercorp.nid.login.passkey.domain.usecase

import android.content.Context
import com.navercorp.nid.login.passkey.domain.repository.PasskeyRepository
import com.navercorp.nid.nelo.NidNelo

internal class AuthenticatePasskey(
    private val passkeyRepository: PasskeyRepository,
) {

    /**
     * These helpers are public, unlike the ones in CreatePasskey, and all three share the
     * constructor's repository instance.
     */
    val fetchAuthenticationRequestJson = FetchAuthenticationRequestJson(passkeyRepository)
    val getPublicKeyCredentialOptions = GetPublicKeyCredentialOptions(passkeyRepository)
    val getCredential = GetCredential(passkeyRepository)

    suspend operator fun invoke(context: Context, username: String, requestId: String) {
        NidNelo.debug(TAG, "called AuthenticatePasskey()")
        // Nothing is caught here, so an exception from any step reaches the caller of invoke.
        val requestJson = fetchAuthenticationRequestJson.invoke(username, requestId)
        NidNelo.debug(TAG, "AuthenticatePasskey()::requestJson : $requestJson")

        val credentialOptions = getPublicKeyCredentialOptions.invoke(requestJson)
        NidNelo.debug(
            TAG,
            "AuthenticatePasskey()::credentialOptions.requestJson : ${credentialOptions.requestJson}"
        )
        NidNelo.debug(
            TAG,
            "AuthenticatePasskey()::credentialOptions.clientDataHash : ${credentialOptions.clientDataHash}"
        )
        NidNelo.debug(
            TAG,
            "AuthenticatePasskey()::credentialOptions.allowedProviders : ${credentialOptions.allowedProviders}"
        )
        NidNelo.debug(
            TAG,
            "AuthenticatePasskey()::credentialOptions.requestData : ${credentialOptions.requestData}"
        )
        NidNelo.debug(
            TAG,
            "AuthenticatePasskey()::credentialOptions.candidateQueryData : ${credentialOptions.candidateQueryData}"
        )
        NidNelo.debug(TAG, "AuthenticatePasskey()::credentialOptions.type : ${credentialOptions.type}")

        // The single option is wrapped in a list because GetCredential builds its request from a
        // list of options.
        getCredential.invoke(context, listOf(credentialOptions))
    }

    companion object {

        const val TAG = "AuthenticatePasskey"
    }
}
