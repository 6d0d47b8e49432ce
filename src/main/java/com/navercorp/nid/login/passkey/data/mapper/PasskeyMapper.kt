package com.navercorp.nid.login.passkey.data.mapper

import com.navercorp.nid.base.network.response.NidApiResult
import com.navercorp.nid.login.passkey.data.remote.dto.AuthenticationExtensionsClientInputsResponse
import com.navercorp.nid.login.passkey.data.remote.dto.AuthenticationRequestJsonFromWebResponse
import com.navercorp.nid.login.passkey.data.remote.dto.AuthenticationRequestJsonResponse
import com.navercorp.nid.login.passkey.data.remote.dto.EnrollPasskeyResultResponse
import com.navercorp.nid.login.passkey.data.remote.dto.PasskeyEligibilityResponse
import com.navercorp.nid.login.passkey.data.remote.dto.PublicKeyCredentialDescriptorResponse
import com.navercorp.nid.login.passkey.data.remote.dto.RegistrationRequestJsonResponse
import com.navercorp.nid.login.passkey.data.remote.dto.VerifyCredentialResultFromWebResponse
import com.navercorp.nid.login.passkey.data.remote.dto.VerifyCredentialResultResponse
import com.navercorp.nid.login.passkey.domain.vo.AppId
import com.navercorp.nid.login.passkey.domain.vo.AuthenticationExtensionsClientInputs
import com.navercorp.nid.login.passkey.domain.vo.AuthenticationExtensionsLargeBlobInputs
import com.navercorp.nid.login.passkey.domain.vo.AuthenticationRequestJson
import com.navercorp.nid.login.passkey.domain.vo.EnrollPasskeyResult
import com.navercorp.nid.login.passkey.domain.vo.NidAuthenticatorSelectionCriteria
import com.navercorp.nid.login.passkey.domain.vo.NidPublicKeyCredentialCreationOptions
import com.navercorp.nid.login.passkey.domain.vo.NidPublicKeyCredentialDescriptor
import com.navercorp.nid.login.passkey.domain.vo.NidPublicKeyCredentialParameters
import com.navercorp.nid.login.passkey.domain.vo.NidPublicKeyCredentialRequestOptions
import com.navercorp.nid.login.passkey.domain.vo.NidPublicKeyCredentialRpEntity
import com.navercorp.nid.login.passkey.domain.vo.NidPublicKeyCredentialUserEntity
import com.navercorp.nid.login.passkey.domain.vo.PasskeyEligibility
import com.navercorp.nid.login.passkey.domain.vo.PasskeyStatus
import com.navercorp.nid.login.passkey.domain.vo.RegistrationRequestJson
import com.navercorp.nid.login.passkey.domain.vo.VerifyCredentialResult

/**
 * Turns the passkey API's answers into domain values. A Failure gives an unsuccessful value with
 * empty fields; an Exception is rethrown. Fields the answer leaves out become empty.
 */
internal object PasskeyMapper {
    private fun <T, R> map(apiResult: NidApiResult<T>, failure: () -> R, success: (T) -> R): R = when (apiResult) {
        is NidApiResult.Success -> success(apiResult.data)
        is NidApiResult.Failure -> failure()
        is NidApiResult.Exception -> throw apiResult.e
    }

    private fun descriptors(list: List<PublicKeyCredentialDescriptorResponse>?) =
        list.orEmpty().map { NidPublicKeyCredentialDescriptor(it.type.orEmpty(), it.id.orEmpty(), it.transports.orEmpty()) }

    private fun extensions(response: AuthenticationExtensionsClientInputsResponse?) = AuthenticationExtensionsClientInputs(
        credProps = response?.credProps ?: false,
        appId = AppId(response?.appId?.id.orEmpty()),
        largeBlob = AuthenticationExtensionsLargeBlobInputs(
            response?.largeBlob?.support.orEmpty(),
            response?.largeBlob?.read ?: false,
            response?.largeBlob?.write.orEmpty(),
        ),
        uvm = response?.uvm ?: false,
    )

    private fun requestOptions(options: AuthenticationRequestJsonResponse.PublicKeyCredentialRequestOptionsResponse?) =
        options?.run {
            NidPublicKeyCredentialRequestOptions(
                challenge = challenge.orEmpty(),
                timeout = timeout ?: 0L,
                rpId = rpId.orEmpty(),
                allowCredentials = descriptors(allowCredentials),
                userVerification = userVerification.orEmpty(),
                extensions = extensions(extensions),
            )
        } ?: NidPublicKeyCredentialRequestOptions.empty()

    fun toAuthenticationRequestJson(apiResult: NidApiResult<AuthenticationRequestJsonResponse>): AuthenticationRequestJson =
        map(apiResult, { authenticationRequestJson(null, "", false, 0, "") }) {
            authenticationRequestJson(it.result, it.status?.toString().orEmpty(), it.success ?: false, 0, "", PasskeyStatus.from(it.status))
        }

    fun toAuthenticationRequestJsonFromWeb(apiResult: NidApiResult<AuthenticationRequestJsonFromWebResponse>): AuthenticationRequestJson =
        map(apiResult, { authenticationRequestJson(null, "", false, 0, "") }) {
            authenticationRequestJson(it.result, it.status.orEmpty(), it.success ?: false, it.resultCode ?: 0, it.resultMessage.orEmpty())
        }

    private fun authenticationRequestJson(
        options: AuthenticationRequestJsonResponse.Options?,
        status: String,
        success: Boolean,
        resultCode: Int,
        resultMessage: String,
        passkeyStatus: PasskeyStatus = PasskeyStatus.NONE,
    ) = AuthenticationRequestJson(
        passkeyStatus = passkeyStatus,
        status = status,
        success = success,
        resultCode = resultCode,
        resultMessage = resultMessage,
        username = options?.username.orEmpty(),
        requestId = options?.requestId.orEmpty(),
        publicKeyCredentialRequestOptions = requestOptions(options?.publicKeyCredentialRequestOptions),
    )

    fun toRegistrationRequestJson(apiResult: NidApiResult<RegistrationRequestJsonResponse>): RegistrationRequestJson =
        map(apiResult, {
            RegistrationRequestJson("", false, 0, "", "", "", NidPublicKeyCredentialCreationOptions.empty())
        }) { response ->
            val options = response.result?.publicKeyCredentialCreationOptions
            RegistrationRequestJson(
                status = response.status.orEmpty(),
                success = response.success ?: false,
                resultCode = response.resultCode ?: 0,
                resultMessage = response.resultMessage.orEmpty(),
                username = response.result?.username.orEmpty(),
                requestId = response.result?.requestId.orEmpty(),
                publicKeyCredentialRequestOptions = options?.run {
                    NidPublicKeyCredentialCreationOptions(
                        rp = NidPublicKeyCredentialRpEntity(rp?.name.orEmpty(), rp?.id.orEmpty()),
                        user = NidPublicKeyCredentialUserEntity(user?.name.orEmpty(), user?.id.orEmpty(), user?.displayName.orEmpty()),
                        challenge = challenge.orEmpty(),
                        pubKeyCredParams = pubKeyCredParams.orEmpty().map { NidPublicKeyCredentialParameters(it.type.orEmpty(), it.alg ?: 0L) },
                        timeout = timeout ?: 0L,
                        excludeCredentials = descriptors(excludeCredentials),
                        authenticatorSelection = NidAuthenticatorSelectionCriteria(
                            authenticatorSelection?.authenticatorAttachment.orEmpty(),
                            authenticatorSelection?.residentKey.orEmpty(),
                            authenticatorSelection?.requireResidentKey ?: false,
                            authenticatorSelection?.userVerification.orEmpty(),
                        ),
                        hints = hints.orEmpty(),
                        attestation = attestation.orEmpty(),
                        attestationFormats = attestationFormats.orEmpty(),
                        extensions = extensions(extensions),
                    )
                } ?: NidPublicKeyCredentialCreationOptions.empty(),
            )
        }

    fun toEnrollPasskeyResult(apiResult: NidApiResult<EnrollPasskeyResultResponse>): EnrollPasskeyResult =
        map(apiResult, { EnrollPasskeyResult("", "", false, 0, "") }) {
            EnrollPasskeyResult(it.result.orEmpty(), it.status.orEmpty(), it.success ?: false, it.resultCode ?: 0, it.resultMessage.orEmpty())
        }

    fun toPasskeyEligibility(apiResult: NidApiResult<PasskeyEligibilityResponse>): PasskeyEligibility =
        map(apiResult, { PasskeyEligibility(false) }) { PasskeyEligibility(it.isPasskeyNudgeTarget ?: false) }

    fun toVerifyCredentialResult(apiResult: NidApiResult<VerifyCredentialResultResponse>): VerifyCredentialResult =
        map(apiResult, { VerifyCredentialResult("", PasskeyStatus.NONE, "", false, 0, "") }) {
            VerifyCredentialResult(it.result.orEmpty(), PasskeyStatus.from(it.status), it.status?.toString().orEmpty(), it.success ?: false, 0, "")
        }

    fun toVerifyCredentialResultFromWeb(apiResult: NidApiResult<VerifyCredentialResultFromWebResponse>): VerifyCredentialResult =
        map(apiResult, { VerifyCredentialResult("", PasskeyStatus.NONE, "", false, 0, "") }) {
            VerifyCredentialResult(it.result.orEmpty(), PasskeyStatus.NONE, it.status.orEmpty(), it.success ?: false, it.resultCode ?: 0, it.resultMessage.orEmpty())
        }
}
