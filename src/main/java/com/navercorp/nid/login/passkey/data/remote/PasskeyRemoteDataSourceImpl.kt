/*
 * Fetches the passkey authentication and registration request payloads. Each method wraps the
 * username and request id in a request object, runs the matching PasskeyApi call inside handleApi,
 * and passes that result to PasskeyMapper to get the domain value. The methods share only the
 * injected api and keep no state of their own, so they can be called in any order.
 */
package com.navercorp.nid.login.passkey.data.remote

import com.navercorp.nid.base.network.response.handleApi
import com.navercorp.nid.login.passkey.data.remote.api.PasskeyApi
import com.navercorp.nid.login.passkey.data.remote.mapper.PasskeyMapper
import com.navercorp.nid.login.passkey.domain.datasource.PasskeyRemoteDataSource
import com.navercorp.nid.login.passkey.domain.vo.NidAuthenticationRequestJson
import com.navercorp.nid.login.passkey.domain.vo.NidRegistrationRequestJson

internal class PasskeyRemoteDataSourceImpl(
    private val api: PasskeyApi,
) : PasskeyRemoteDataSource {

    override suspend fun fetchAuthenticationRequestJson(
        username: String,
        requestId: String,
    ): NidAuthenticationRequestJson {
        // The api call runs inside handleApi's block, so whatever handleApi does with the raw
        // response happens before the mapper sees it.
        val response = handleApi {
            api.authenticationRequestJson(
                nidAuthenticationRequestJsonRequest = AuthenticationRequestJsonRequest(
                    username = username,
                    requestId = requestId,
                ),
            )
        }
        return PasskeyMapper.toNidAuthenticationRequestJson(response)
    }

    override suspend fun fetchRegistrationRequestJson(
        username: String,
        requestId: String,
    ): NidRegistrationRequestJson {
        // This mirrors the authentication path but uses the registration endpoint and mapper;
        // username and requestId are passed through unchanged.
        val response = handleApi {
            api.registerRequestJson(
                nidRegistrationRequestJsonRequest = RegistrationRequestJsonRequest(
                    username = username,
                    requestId = requestId,
                ),
            )
        }
        return PasskeyMapper.toNidRegistrationRequestJson(response)
    }
}
