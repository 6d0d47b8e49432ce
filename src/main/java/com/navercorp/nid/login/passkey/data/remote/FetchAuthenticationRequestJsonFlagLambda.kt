/*
 * Calls the api's fetchAuthenticationRequestJson directly and returns its raw Retrofit Response.
 */
package com.navercorp.nid.login.passkey.data.remote

import com.navercorp.nid.login.passkey.data.remote.dto.AuthenticationRequestJsonResponse
import retrofit2.Response

/**
 * Nullable state and discoverableCredential go as username and clicked; clientId goes as svcType.
 */
internal suspend fun NidPasskeyRemoteDataSource.fetchAuthenticationRequestJsonFlagLambda(
    clientId: String,
    state: String?,
    discoverableCredential: Boolean?,
): Response<AuthenticationRequestJsonResponse> = api.fetchAuthenticationRequestJson(
    svcType = clientId,
    username = state,
    clicked = discoverableCredential,
)
