/*
 * Sends the api.logout request with the credentials bound at construction. LogoutFlow creates this
 * one and runs it on the IO dispatcher.
 */
package com.navercorp.nid.login.network.repository

import com.navercorp.nid.login.network.api.NidApi

internal class LogoutIoCallFromLogin(
    private val api: NidApi,
    private val clientId: String,
    private val accessToken: String,
    private val sessionId: String,
) {
    suspend fun call() = api.logout(clientId, accessToken, sessionId)
}
