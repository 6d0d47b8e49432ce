/*
 * Hands a public-key credential creation request and the caller's Context to the repository, and
 * returns the repository's response unchanged. The request is recorded through NidNelo.info before
 * the call, and the response's data and type after it. The class keeps no state beyond the
 * injected repository.
 */
package com.navercorp.nid.login.passkey.domain.usecase

import android.content.Context
import androidx.credentials.CreatePublicKeyCredentialRequest
import androidx.credentials.CreatePublicKeyCredentialResponse
import com.navercorp.nid.login.passkey.domain.repository.PasskeyRepository
import com.navercorp.nid.nelo.NidNelo

class CreatePasskeyCredential(
    private val repository: PasskeyRepository,
) {
    suspend operator fun invoke(
        context: Context,
        createPublicKeyCredentialRequest: CreatePublicKeyCredentialRequest,
    ): CreatePublicKeyCredentialResponse {
        NidNelo.info(
            TAG,
            """
            invoke()
            createPublicKeyCredentialRequest: $createPublicKeyCredentialRequest
        """.trimIndent()
        )
        // Any exception thrown by the repository propagates to the caller, so the second record
        // and the return are then skipped.
        val createPublicKeyCredentialResponse = repository.createPasskeyCredential(
            context,
            createPublicKeyCredentialRequest
        )
        NidNelo.info(
            TAG,
            """
            invoke()
            createPublicKeyCredentialResponse.data : ${createPublicKeyCredentialResponse.data}
            createPublicKeyCredentialResponse.type : ${createPublicKeyCredentialResponse.type}
        """.trimIndent()
        )

        return createPublicKeyCredentialResponse
    }

    companion object {
        private const val TAG = "CreatePasskeyCredential"
    }
}
