/*
 * Registers a new passkey. It fetches a registration request JSON for the username and request id,
 * turns it into a credential-creation request, and sends that request with the context to get a
 * public-key credential response. The three helpers share the constructor's repository and must
 * run in this order, because each one uses the previous result. The response is only logged and
 * nothing is returned.
 */
package com.navercorp.nid.login.passkey.domain.usecase

import android.content.Context
import com.navercorp.nid.log.SafetyStackTracer
import com.navercorp.nid.login.passkey.domain.repository.PasskeyRepository
import com.navercorp.nid.nelo.NidNelo

internal class CreatePasskey(
    private val passkeyRepository: PasskeyRepository,
) {

    private val fetchRegistrationRequestJson = FetchRegistrationRequestJson(passkeyRepository)
    private val getPublicKeyCredentialRequest = GetPublicKeyCredentialRequest(passkeyRepository)
    private val getPublicKeyCredentialResponse = GetPublicKeyCredentialResponse(passkeyRepository)

    suspend operator fun invoke(context: Context, username: String, requestId: String) {
        NidNelo.debug(TAG, "called CreatePasskey()")
        // Any exception from the three steps or from the logging is caught here, so invoke
        // finishes normally on failure and the caller cannot tell success from failure.
        runCatching {
            val registrationRequestJson = fetchRegistrationRequestJson.invoke(username, requestId)
            NidNelo.debug(TAG, "CreatePasskey()::registrationRequestJson : $registrationRequestJson")

            val publicKeyCredentialRequest = getPublicKeyCredentialRequest(registrationRequestJson)
            NidNelo.debug(TAG, "CreatePasskey()::publicKeyCredentialRequest : $publicKeyCredentialRequest")

            val publicKeyCredentialResponse =
                getPublicKeyCredentialResponse.invoke(context, publicKeyCredentialRequest)
            NidNelo.debug(TAG, "CreatePasskey()::publicKeyCredentialResponse : $publicKeyCredentialResponse")
            NidNelo.debug(TAG, "CreatePasskey()::publicKeyCredentialResponse.data : ${publicKeyCredentialResponse.data}")
            NidNelo.debug(TAG, "CreatePasskey()::publicKeyCredentialResponse.type : ${publicKeyCredentialResponse.type}")
            NidNelo.debug(TAG, "CreatePasskey()::publicKeyCredentialResponse.registrationResponseJson : ${publicKeyCredentialResponse.registrationResponseJson}")
        }.onFailure { throwable ->
            SafetyStackTracer.print(TAG, throwable)
            // Besides printing the stack trace above, the failure is also reported as an error log
            // under the same tag.
            NidNelo.error(TAG, throwable)
        }
    }

    companion object {

        const val TAG = "CreatePasskey"
    }
}
