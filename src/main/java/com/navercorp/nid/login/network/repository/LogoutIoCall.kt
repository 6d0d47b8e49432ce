/*
 * Holds the client id, access token and session id for one suspending api.logout request, which
 * LogoutWithResultCoroutine runs on the IO dispatcher.
 */
package com.navercorp.nid.login.network.repository

import com.navercorp.nid.login.network.api.NidApi

internal class LogoutIoCall(
    private val api: NidApi,
    private val clientId: String,
    private val accessToken: String,
    private val sessionId: String,
) {
    suspend fun call() = api.logout(clientId, accessToken, sessionId)
}
