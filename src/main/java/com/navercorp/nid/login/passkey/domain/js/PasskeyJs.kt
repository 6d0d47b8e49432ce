/*
 * Bridges web page requests to passkey registration and passkey sign-in. Each entry point parses a
 * JSON string, takes the token_help session key, and launches a main-thread coroutine that runs
 * use cases in sequence: fetch a request JSON from the web, turn it into credential options,
 * obtain a credential on the device, then submit it back. All use cases share one repository from
 * NidLoginFeatureModule. A success sets a shared success record. Registration also reports a
 * result code to the page as a javascript: string passed to the callback.
 */
package com.navercorp.nid.login.passkey.domain.js

import android.content.Context
import com.navercorp.nid.login.NidLoginFeatureModule
import com.navercorp.nid.login.passkey.domain.repository.PasskeyRepository
import com.navercorp.nid.login.passkey.domain.usecase.CreatePasskeyCredential
import com.navercorp.nid.login.passkey.domain.usecase.EnrollPasskeyCredentials
import com.navercorp.nid.login.passkey.domain.usecase.FetchAuthenticationRequestJson
import com.navercorp.nid.login.passkey.domain.usecase.FetchRegistrationRequestJson
import com.navercorp.nid.login.passkey.domain.usecase.GetPasskeyCredential
import com.navercorp.nid.login.passkey.domain.usecase.GetPublicKeyCredentialOptions
import com.navercorp.nid.login.passkey.domain.usecase.GetPublicKeyCredentialRequest
import com.navercorp.nid.login.passkey.domain.usecase.ManagePasskeySuccessRecord
import com.navercorp.nid.login.passkey.domain.usecase.VerifyCredential
import com.navercorp.nid.nelo.NidNelo
import com.navercorp.nid.utils.NidJSONObject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import org.json.JSONObject

/**
 * Being an object, the use cases and their repository are created once and shared by every call.
 */
object PasskeyJs {

    const val TAG = "PasskeyJs"

    /**
     * Although lazy, this is read right away by the use-case fields below during object
     * initialization, so the repository is obtained as soon as PasskeyJs is first touched.
     */
    private val repository: PasskeyRepository by lazy { NidLoginFeatureModule.providePasskeyRepository() }
    private val registrationRequestFetcher = FetchRegistrationRequestJson(repository)
    private val publicKeyRequestUseCase = GetPublicKeyCredentialRequest(repository)
    private val createCredentialUseCase = CreatePasskeyCredential(repository)
    private val enrollCredentialsUseCase = EnrollPasskeyCredentials(repository)
    private val authenticationRequestFetcher = FetchAuthenticationRequestJson(repository)
    private val publicKeyOptionsUseCase = GetPublicKeyCredentialOptions(repository)
    private val getCredentialUseCase = GetPasskeyCredential(repository)
    private val verifyCredentialUseCase = VerifyCredential(repository)
    private val passkeySuccessRecordUseCase = ManagePasskeySuccessRecord(repository)

    /**
     * The callback receives a javascript: string that calls the page's callbackFunc with a
     * resultCode, or -2 when anything in the chain throws.
     */
    fun registerPasskeyCredential(
        context: Context,
        passkeyJsonStr: String?,
        callback: (String) -> Unit
    ) {
        // Logs the raw request JSON, token_help included, before any validation.
        NidNelo.info(
            TAG,
            """
            registerPasskeyCredential()
            json: $passkeyJsonStr
        """.trimIndent()
        )

        val passkeyJson = NidJSONObject(passkeyJsonStr)
        val callbackFunc: String? = passkeyJson.getStringOrNull("callbackFunc")
        val tokenHelp: String? = passkeyJson.getStringOrNull("token_help")
        // 콜백 함수 또는 tokenHelp 값이 없으면 요청 처리 안함
        if (callbackFunc.isNullOrEmpty() || tokenHelp.isNullOrEmpty()) {
            return
        }

        // Catches exceptions thrown from any step of the coroutine below, so the page still gets
        // an answer, e.g. with callbackFunc "cb" it yields javascript:cb({"resultCode":-2});
        val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
            NidNelo.error(TAG, "registerPasskeyCredential()", throwable)
            // Built here because the success callback at the end of the coroutine is never reached
            // once a step throws.
            val javascript = "javascript:$callbackFunc(${
                JSONObject().apply {
                    put("resultCode", -2)
                }.toString()
            });"
            callback(javascript)
        }
        (CoroutineScope(Dispatchers.Main) + coroutineExceptionHandler).launch {
            // step1. fetch registration request json response from tokenHelp
            val registrationRequestJson = registrationRequestFetcher.fromWeb(tokenHelp)

            // step2. get public key credential request from registration request json
            val publicKeyCredentialOptions = publicKeyRequestUseCase(registrationRequestJson)

            // step3. create passkey credential from public key credential request
            val passkeyCredentialResponse = createCredentialUseCase(context, publicKeyCredentialOptions)

            // step4. submits the created credential together with the original request JSON under
            // the same tokenHelp session key.
            val enrollPasskeyResult = enrollCredentialsUseCase.fromWeb(
                tokenHelp,
                registrationRequestJson,
                passkeyCredentialResponse
            )

            // Only a successful enrollment writes true; a failed one leaves the previous record as
            // it was.
            if (enrollPasskeyResult.isSuccess) passkeySuccessRecordUseCase.update(true)

            NidNelo.info(
                TAG,
                """
                registerPasskeyCredential()
                enrollPasskeyResult: $enrollPasskeyResult
            """.trimIndent()
            )

            // Passes the enrollment's own resultCode, e.g. resultCode 0 with callbackFunc "cb"
            // gives javascript:cb({"resultCode":0});
            val javascript = "javascript:$callbackFunc(${
                JSONObject().apply {
                    put("resultCode", enrollPasskeyResult.resultCode)
                }.toString()
            });"
            // The coroutine runs on Dispatchers.Main, so the callback is invoked on the main
            // thread.
            callback(javascript)
        }
    }

    /**
     * Unlike registration this takes no callback, so its outcome is kept only in the success
     * record and the logs.
     */
    fun requestPasskeyCredential(
        context: Context,
        passkeyJsonStr: String?,
    ) {
        NidNelo.info(
            TAG,
            """
            requestPasskeyCredential()
            json: $passkeyJsonStr
        """.trimIndent()
        )

        val passkeyJson = NidJSONObject(passkeyJsonStr)
        val tokenHelp: String? = passkeyJson.getStringOrNull("token_help")
        // tokenHelp 값이 없으면 요청 처리 안함
        if (tokenHelp.isNullOrEmpty()) {
            return
        }
        // Resetting to false on a thrown failure keeps a true left by an earlier attempt from
        // outliving this failed sign-in.
        val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
            NidNelo.error(TAG, "requestPasskeyCredential()", throwable)
            // 패스키 로그인 성공 여부 초기화
            passkeySuccessRecordUseCase.update(false)
        }
        (CoroutineScope(Dispatchers.Main) + coroutineExceptionHandler).launch {
            // step1. fetch authentication request json response from tokenHelp
            val authenticationRequestJson = authenticationRequestFetcher.fromWeb(tokenHelp)

            // step2. get public key credential options from request json
            val publicKeyCredentialOptions = publicKeyOptionsUseCase(authenticationRequestJson)

            // step3. get passkey credential with public key credential options
            val passkeyCredentialResponse = getCredentialUseCase(context, publicKeyCredentialOptions)

            // step4. verify passkey credential with authentication request json
            val verifyPasskeyResult =
                verifyCredentialUseCase.fromWeb(sessionKey = tokenHelp, json = authenticationRequestJson, credentialResponse = passkeyCredentialResponse)

            // A verification that returns without success, rather than throwing, leaves the record
            // unchanged.
            if (verifyPasskeyResult.isSuccess()) passkeySuccessRecordUseCase.update(true)

            // Logs the whole verification result; this path returns nothing to the page.
            NidNelo.info(
                TAG,
                """
                requestPasskeyCredential()
                verifyCredentialResult: $verifyPasskeyResult
            """.trimIndent()
            )
        }
    }
}
