/*
 * Sends the result of a Credential Manager passkey assertion to the server for verification. There
 * are two entry points: fromSdk, and fromWeb, which also carries a session key. Both take the
 * authentication response JSON out of the credential, put it into a JSON body with the request id
 * and the optional username and input id, and call the repository. They differ in the body they
 * send, the repository overload they call and which failed results they turn into
 * PasskeyException.
 */
package com.navercorp.nid.login.passkey.domain.usecase

import androidx.credentials.GetCredentialResponse
import androidx.credentials.PublicKeyCredential
import com.navercorp.nid.core.ext.toRequestBody
import com.navercorp.nid.login.passkey.domain.exception.PasskeyErrorType
import com.navercorp.nid.login.passkey.domain.exception.PasskeyException
import com.navercorp.nid.login.passkey.domain.repository.PasskeyRepository
import com.navercorp.nid.login.passkey.domain.vo.AuthenticationRequestJson
import com.navercorp.nid.login.passkey.domain.vo.PasskeyStatus
import com.navercorp.nid.login.passkey.domain.vo.VerifyCredentialResult
import com.navercorp.nid.nelo.NidNelo
import org.json.JSONObject

class VerifyCredential(
    private val repository: PasskeyRepository,
) {
    /**
     * Throws PASSKEY_AUTHENTICATION_FAILED unless the server result has passkeyStatus NONE and
     * isSuccess() is true, so this method returns only successful results.
     */
    suspend fun fromSdk(
        username: String? = null,
        inputId: String? = null,
        json: AuthenticationRequestJson,
        credentialResponse: GetCredentialResponse,
    ): VerifyCredentialResult {
        NidNelo.info(
            TAG,
            """
            fromSdk()
            authenticationRequestJson.success: ${json.success}
            authenticationRequestJson.status: ${json.status}
            authenticationRequestJson.requestJson: ${json.requestJson}
            credentialResponse.credential.type: ${credentialResponse.credential.type}
            credentialResponse.credential.data: ${credentialResponse.credential.data}
            """.trimIndent(),
        )
        val requestId = json.requestId
        val responseJson =
            when (val cred = credentialResponse.credential) {
                is PublicKeyCredential -> cred.run { JSONObject(authenticationResponseJson) }
                else -> JSONObject("")
            }
        val params =
            JSONObject().apply {
                // In org.json, put with a null value removes the key instead of storing null, so a
                // missing username or inputId is left out of the body.
                put("username", username)
                put("inputId", inputId)
                put("requestId", requestId)
                put("credential", responseJson)
                // The same literal is also passed as the first argument to verifyCredential below.
                put("svctype", "131072")
            }
        val requestBody = params.toRequestBody()

        val result =
            repository
                .verifyCredential("131072", requestBody)
                .also {
                    NidNelo.info(
                        TAG,
                        """
                        fromSdk()
                        verifyCredentialResult: $it
                    """.trimIndent(),
                    )
                }

        // The status is checked before isSuccess, so any passkeyStatus other than NONE fails even
        // when the result reports success. Both checks raise the same error type, so callers
        // cannot tell the two cases apart.
        if (PasskeyStatus.NONE != result.passkeyStatus) {
            throw PasskeyException.from(PasskeyErrorType.PASSKEY_AUTHENTICATION_FAILED)
        }

        if (!result.isSuccess()) {
            throw PasskeyException.from(PasskeyErrorType.PASSKEY_AUTHENTICATION_FAILED)
        }

        return result
    }

    suspend fun fromWeb(
        sessionKey: String,
        username: String? = null,
        inputId: String? = null,
        json: AuthenticationRequestJson,
        credentialResponse: GetCredentialResponse,
    ): VerifyCredentialResult {
        // The session key is masked in the log, but the request JSON and credential data are
        // logged in full.
        NidNelo.info(
            TAG,
            """
            fromWeb()
            sessionKey : ****
            authenticationRequestJson.success: ${json.success}
            authenticationRequestJson.status: ${json.status}
            authenticationRequestJson.requestJson: ${json.requestJson}
            credentialResponse.credential.type: ${credentialResponse.credential.type}
            credentialResponse.credential.data: ${credentialResponse.credential.data}
            """.trimIndent(),
        )
        val requestId = json.requestId
        val responseJson =
            when (val cred = credentialResponse.credential) {
                is PublicKeyCredential -> cred.run { JSONObject(authenticationResponseJson) }
                else -> JSONObject("")
            }
        val params =
            JSONObject().apply {
                put("username", username)
                put("inputId", inputId)
                put("requestId", requestId)
                // Unlike fromSdk, this body has no svctype entry.
                put("credential", responseJson)
            }
        val requestBody = params.toRequestBody()

        val response =
            repository
                .verifyCredential("sendAuthenticationResult", sessionKey, requestBody)
                .also {
                    NidNelo.info(
                        TAG,
                        """
                        fromWeb()
                        response : $it
                    """.trimIndent(),
                    )
                }

        // Only an expired session becomes an exception. Any other failed response is returned, so
        // the caller has to check it.
        if (response.isExpiredSession()) {
            throw PasskeyException.from(PasskeyErrorType.PASSKEY_SESSION_EXPIRED)
        }

        return response
    }

    companion object {
        private const val TAG = "VerifyCredential"
    }
}
