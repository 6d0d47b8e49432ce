/*
 * Wraps one suspending api.otnNumber request, bound to the client id, access token and session id
 * given at construction.
 */
package com.navercorp.nid.login.network.repository

import com.navercorp.nid.login.network.api.NidApi

internal class OtnNumberIoCall(
    private val api: NidApi,
    private val clientId: String,
    private val accessToken: String,
    private val sessionId: String,
) {
    suspend fun call() = api.otnNumber(clientId, accessToken, sessionId)
}
