/*
 * Turns the passkey API's network result into the domain request objects that start a passkey
 * sign-in or a passkey registration. Both mappers branch on the result kind in the same way. A
 * success copies the server body into domain value objects. A failure yields a placeholder with
 * success set to false and empty strings. An exception is rethrown to the caller. Nullable
 * optional fields in the body are replaced with fixed defaults, so hints and extension inputs
 * reach the domain without nulls.
 */
package com.navercorp.nid.login.passkey.data.remote.mapper

import com.navercorp.nid.base.network.response.NidApiResult
import com.navercorp.nid.login.passkey.data.remote.dto.AuthenticationRequestJson
import com.navercorp.nid.login.passkey.data.remote.dto.RegistrationRequestJson
import com.navercorp.nid.login.passkey.domain.vo.NidAuthenticationExtensionsClientInputs
import com.navercorp.nid.login.passkey.domain.vo.NidAuthenticationExtensionsLargeBlobInputs
import com.navercorp.nid.login.passkey.domain.vo.NidAuthenticationRequestJson
import com.navercorp.nid.login.passkey.domain.vo.NidAuthenticatorSelectionCriteria
import com.navercorp.nid.login.passkey.domain.vo.NidPasskeyAppId
import com.navercorp.nid.login.passkey.domain.vo.NidPublicKeyCredentialCreationOptions
import com.navercorp.nid.login.passkey.domain.vo.NidPublicKeyCredentialDescriptor
import com.navercorp.nid.login.passkey.domain.vo.NidPublicKeyCredentialParameters
import com.navercorp.nid.login.passkey.domain.vo.NidPublicKeyCredentialRequestOptions
import com.navercorp.nid.login.passkey.domain.vo.NidPublicKeyCredentialRpEntity
import com.navercorp.nid.login.passkey.domain.vo.NidPublicKeyCredentialUserEntity
import com.navercorp.nid.login.passkey.domain.vo.NidRegistrationRequestJson

/**
 * Holds no state, so the two mappers can be called in any order and from any caller.
 */
internal object PasskeyMapper {
    /**
     * Only the success and failure branches return a value, so callers must be ready for a throw.
     * A failed call does not throw. It is signalled by success being false and an empty requestId,
     * so callers should check success before using the options.
     */
    fun toNidAuthenticationRequestJson(apiResult: NidApiResult<AuthenticationRequestJson>): NidAuthenticationRequestJson {
        // The when is the return value and has no else, so its branches must cover every result
        // kind that NidApiResult allows.
        return when(apiResult) {
            is NidApiResult.Success -> {
                // status and success are copied as the server sent them, so a Success result can
                // still carry success = false.
                NidAuthenticationRequestJson(
                    status = apiResult.data.status,
                    success = apiResult.data.success,
                    username = apiResult.data.result.username,
                    requestId = apiResult.data.result.requestId,
                    publicKeyCredentialRequestOptions = apiResult.data.result.publicKeyCredentialRequestOptions.run {
                        // Inside run the receiver is the response options object, so challenge,
                        // timeout and the other bare names resolve to its fields. A null hints
                        // becomes an empty list, and null credProps and uvm become false. A
                        // missing appId gives an empty id, and a missing largeBlob gives support
                        // "", read false and write "". Credential descriptors are copied one to
                        // one in list order.
                        NidPublicKeyCredentialRequestOptions(
                            challenge = challenge,
                            timeout = timeout,
                            rpId = rpId,
                            allowCredentials = allowCredentials.map { NidPublicKeyCredentialDescriptor(it.type, it.id, it.transports) },
                            userVerification = userVerification,
                            hints = hints ?: emptyList(),
                            extensionsClientInputs = NidAuthenticationExtensionsClientInputs(
                                credProps = extensions.credProps ?: false,
                                appId = NidPasskeyAppId(id = extensions.appId?.id ?: ""),
                                uvm = extensions.uvm ?: false,
                                largeBlob = NidAuthenticationExtensionsLargeBlobInputs(
                                    support = extensions.largeBlob?.support ?: "",
                                    read = extensions.largeBlob?.read ?: false,
                                    write = extensions.largeBlob?.write ?: ""
                                )
                            )
                        )
                    }
                )
            }
            is NidApiResult.Failure -> NidAuthenticationRequestJson(
                status = "",
                success = false,
                username = "",
                requestId = "",
                publicKeyCredentialRequestOptions = NidPublicKeyCredentialRequestOptions.empty()
            )
            is NidApiResult.Exception -> throw apiResult.e
        }
    }

    /**
     * Follows the authentication mapper for the creation-options flow, with the same three
     * branches, the same failure placeholder and the same rethrow.
     */
    fun toNidRegistrationRequestJson(apiResult: NidApiResult<RegistrationRequestJson>): NidRegistrationRequestJson {
        // These branches should stay in step with the authentication mapper so that both flows
        // treat a failed call alike.
        return when(apiResult) {
            is NidApiResult.Success -> {
                // username and requestId come from the nested result object, not from the top
                // level of the body.
                NidRegistrationRequestJson(
                    status = apiResult.data.status,
                    success = apiResult.data.success,
                    username = apiResult.data.result.username,
                    requestId = apiResult.data.result.requestId,
                    publicKeyCredentialCreationOptions = apiResult.data.result.publicKeyCredentialCreationOptions.run {
                        // authenticatorAttachment is always an empty string, because no attachment
                        // value is read from the response. residentKey, requireResidentKey and
                        // userVerification are copied as sent. challenge and timeout are read
                        // through the full apiResult path, which reaches the same object as the
                        // run receiver. Null hints and attestationFormats become empty lists, and
                        // the extension inputs take the same defaults as in authentication.
                        NidPublicKeyCredentialCreationOptions(
                            rp = NidPublicKeyCredentialRpEntity(name = rp.name, id = rp.id),
                            user = NidPublicKeyCredentialUserEntity(name = user.name, id = user.id, displayName = user.displayName),
                            challenge = apiResult.data.result.publicKeyCredentialCreationOptions.challenge,
                            pubKeyCredParams = pubKeyCredParams.map { NidPublicKeyCredentialParameters(it.type, it.alg) },
                            timeout = apiResult.data.result.publicKeyCredentialCreationOptions.timeout,
                            excludeCredentials = excludeCredentials.map { NidPublicKeyCredentialDescriptor(it.type, it.id, it.transports) },
                            authenticatorSelection = NidAuthenticatorSelectionCriteria(
                                authenticatorAttachment = "",
                                residentKey = authenticatorSelection.residentKey,
                                requireResidentKey = authenticatorSelection.requireResidentKey,
                                userVerification = authenticatorSelection.userVerification
                            ),
                            hints = hints ?: emptyList(),
                            attestation = attestation,
                            attestationFormats = attestationFormats ?: emptyList(),
                            extensionsClientInputs = NidAuthenticationExtensionsClientInputs(
                                credProps = extensions.credProps ?: false,
                                appId = NidPasskeyAppId(id = extensions.appId?.id ?: ""),
                                uvm = extensions.uvm ?: false,
                                largeBlob = NidAuthenticationExtensionsLargeBlobInputs(
                                    support = extensions.largeBlob?.support ?: "",
                                    read = extensions.largeBlob?.read ?: false,
                                    write = extensions.largeBlob?.write ?: ""
                                )
                            )
                        )
                    }
                )
            }
            is NidApiResult.Failure -> NidRegistrationRequestJson(
                status = "",
                success = false,
                username = "",
                requestId = "",
                publicKeyCredentialCreationOptions = NidPublicKeyCredentialCreationOptions.empty()
            )
            is NidApiResult.Exception -> throw apiResult.e
        }
    }
}
