/*
 * Implements PasskeyRemoteDataSource on top of PasskeyApi. Every method wraps one API call in
 * handleApi and hands the outcome to a PasskeyMapper converter for the domain result type. There
 * are two sets of overloads. One set takes these arguments: credential and body; clientId, state
 * and flag; no arguments; or userId. The other set passes its values as mode and tokenHelp, and
 * its authentication and verification results go through the FromWeb mappers. Parameter names
 * often differ from the API argument they fill, so check each call before changing a signature.
 */
package com.navercorp.nid.login.passkey.data.remote

import com.navercorp.nid.base.network.response.handleApi
import com.navercorp.nid.login.passkey.data.mapper.PasskeyMapper
import com.navercorp.nid.login.passkey.data.remote.api.PasskeyApi
import com.navercorp.nid.login.passkey.domain.datasource.PasskeyRemoteDataSource
import com.navercorp.nid.login.passkey.domain.vo.AuthenticationRequestJson
import com.navercorp.nid.login.passkey.domain.vo.EnrollPasskeyResult
import com.navercorp.nid.login.passkey.domain.vo.PasskeyEligibility
import com.navercorp.nid.login.passkey.domain.vo.RegistrationRequestJson
import com.navercorp.nid.login.passkey.domain.vo.VerifyCredentialResult
import okhttp3.RequestBody

internal class NidPasskeyRemoteDataSource(
    internal val api: PasskeyApi,
) : PasskeyRemoteDataSource {
    override suspend fun enrollPasskeyCredentials(
        credential: String,
        body: RequestBody,
    ): EnrollPasskeyResult =
        PasskeyMapper.toEnrollPasskeyResult(
            handleApi {
                // The credential parameter is sent as the lang argument.
                api.enrollPasskeyCredentials(lang = credential, body = body)
            }
        )

    override suspend fun fetchAuthenticationRequestJson(
        clientId: String,
        state: String?,
        flag: Boolean?,
    ): AuthenticationRequestJson =
        PasskeyMapper.toAuthenticationRequestJson(
            handleApi {
                // clientId is sent as svcType, state as username and flag as clicked; the nullable
                // state and flag go through as they are.
                api.fetchAuthenticationRequestJson(
                    svcType = clientId,
                    username = state,
                    clicked = flag,
                )
            }
        )

    override suspend fun fetchRegistrationRequestJson(): RegistrationRequestJson =
        PasskeyMapper.toRegistrationRequestJson(
            handleApi {
                api.fetchRegistrationRequestJson()
            }
        )

    override suspend fun getPasskeyEligibility(userId: String): PasskeyEligibility =
        PasskeyMapper.toPasskeyEligibility(
            handleApi {
                // userId is sent as the action argument.
                api.getPasskeyEligibility(action = userId)
            }
        )

    override suspend fun verifyCredential(
        credential: String,
        body: RequestBody,
    ): VerifyCredentialResult =
        PasskeyMapper.toVerifyCredentialResult(
            handleApi {
                // The credential parameter is sent as svcType here, unlike the enroll call above.
                api.verifyCredential(svcType = credential, body = body)
            }
        )

    /**
     * This overload has an extra clientId argument; credential becomes mode and clientId becomes
     * tokenHelp, but it uses the same mapper as the two-argument enroll.
     */
    override suspend fun enrollPasskeyCredentials(
        credential: String,
        clientId: String,
        body: RequestBody,
    ): EnrollPasskeyResult =
        PasskeyMapper.toEnrollPasskeyResult(
            handleApi {
                api.enrollPasskeyCredentials(
                    mode = credential,
                    tokenHelp = clientId,
                    body = body,
                )
            }
        )

    /**
     * This two-String overload requires a non-null state and maps through
     * toAuthenticationRequestJsonFromWeb instead of toAuthenticationRequestJson.
     */
    override suspend fun fetchAuthenticationRequestJson(
        clientId: String,
        state: String,
    ): AuthenticationRequestJson =
        PasskeyMapper.toAuthenticationRequestJsonFromWeb(
            handleApi {
                api.fetchAuthenticationRequestJson(
                    mode = clientId,
                    tokenHelp = state,
                )
            }
        )

    /**
     * Unlike the no-argument version, this one sends clientId as mode, state as tokenHelp and
     * nonce as username, yet shares the same toRegistrationRequestJson mapper.
     */
    override suspend fun fetchRegistrationRequestJson(
        clientId: String,
        state: String,
        nonce: String,
    ): RegistrationRequestJson =
        PasskeyMapper.toRegistrationRequestJson(
            handleApi {
                api.fetchRegistrationRequestJson(
                    mode = clientId,
                    tokenHelp = state,
                    username = nonce,
                )
            }
        )

    /**
     * credential becomes mode and clientId becomes tokenHelp, and the result maps through
     * toVerifyCredentialResultFromWeb.
     */
    override suspend fun verifyCredential(
        credential: String,
        clientId: String,
        body: RequestBody,
    ): VerifyCredentialResult =
        PasskeyMapper.toVerifyCredentialResultFromWeb(
            handleApi {
                api.verifyCredential(
                    mode = credential,
                    tokenHelp = clientId,
                    body = body,
                )
            }
        )
}
