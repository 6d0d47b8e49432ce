/*
 * Sends a newly created passkey credential to the repository for enrollment, in two variants. Both
 * build the same JSON body from the request id of a fetched RegistrationRequestJson and the
 * registration response JSON returned by credential creation. fromSdk also passes the device
 * locale, while fromWeb passes a fixed action name and a session key and turns an expired-session
 * result into a PasskeyException. Both variants record their input and the result through
 * NidNelo.info and hold no state between calls.
 */
package com.navercorp.nid.login.passkey.domain.usecase

import com.navercorp.nid.core.ext.toRequestBody
import com.navercorp.nid.login.passkey.domain.exception.PasskeyErrorType
import com.navercorp.nid.login.passkey.domain.exception.PasskeyException
import com.navercorp.nid.login.passkey.domain.repository.PasskeyRepository
import com.navercorp.nid.login.passkey.domain.vo.EnrollPasskeyResult
import com.navercorp.nid.login.passkey.domain.vo.RegistrationRequestJson
import com.navercorp.nid.nelo.NidNelo
import androidx.credentials.CreatePublicKeyCredentialResponse
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale

class EnrollPasskeyCredentials(
    private val repository: PasskeyRepository,
) {
    suspend fun fromSdk(
        registrationRequestJson: RegistrationRequestJson,
        publicKeyCredentialResponse: CreatePublicKeyCredentialResponse,
    ): EnrollPasskeyResult {
        NidNelo.info(
            TAG,
            """
            fromSdk()
            registrationRequestJson.requestJson: ${registrationRequestJson.requestJson}
            publicKeyCredentialResponse.registrationResponseJson: ${publicKeyCredentialResponse.registrationResponseJson}
        """.trimIndent()
        )

        // Locale.toString() joins language and country with an underscore, for example en_US, or
        // gives only the language, such as ko, when no country is set.
        val deviceLanguage = Locale.getDefault().toString()
        val requestId = registrationRequestJson.requestId

        val requestBody = JSONObject().apply {
            put("requestId", requestId)
            // The response string is parsed into a nested JSONObject so it is sent as an embedded
            // object rather than a quoted string. Malformed JSON makes the constructor throw
            // JSONException here, before the repository is called.
            put(
                "credential",
                JSONObject(publicKeyCredentialResponse.registrationResponseJson)
            )
        }.toRequestBody()

        val enrollPasskeyResult = repository.enrollPasskeyCredentials(
            deviceLanguage,
            requestBody
        )
        NidNelo.info(
            TAG,
            """
            fromSdk()
            enrollPasskeyResult: $enrollPasskeyResult
        """.trimIndent()
        )

        return enrollPasskeyResult
    }

    @Throws(PasskeyException::class, JSONException::class)
    suspend fun fromWeb(
        sessionKey: String,
        registrationRequestJson: RegistrationRequestJson,
        publicKeyCredentialResponse: CreatePublicKeyCredentialResponse
    ): EnrollPasskeyResult {
        NidNelo.info(
            TAG,
            """
            fromWeb()
            sessionKey.isNotEmpty : ${sessionKey.isNotEmpty()}
        """.trimIndent()
        )

        val requestId = registrationRequestJson.requestId

        val requestBody = JSONObject().apply {
            put("requestId", requestId)
            put("credential", JSONObject(publicKeyCredentialResponse.registrationResponseJson))
        }.toRequestBody()

        val enrollPasskeyResult = repository.enrollPasskeyCredentials(
            ACTION_NAME,
            sessionKey,
            requestBody
        )
        NidNelo.info(
            TAG,
            """
            fromWeb()
            enrollPasskeyResult: $enrollPasskeyResult
        """.trimIndent()
        )

        // Only this web path turns an expired session into PASSKEY_SESSION_EXPIRED. Any other
        // result, successful or not, is returned to the caller after it has been recorded.
        if (enrollPasskeyResult.isExpiredSession) {
            throw PasskeyException.from(PasskeyErrorType.PASSKEY_SESSION_EXPIRED)
        }

        return enrollPasskeyResult
    }

    companion object {
        private const val TAG = "EnrollPasskeyCredentials"
        private const val ACTION_NAME = "sendRegistrationResult"
    }
}
