/*
 * Wraps a single NidApi deleteToken request that sends the stored client id, access token and
 * refresh token when invoked.
 */
package com.navercorp.nid.login.network.repository

import com.navercorp.nid.login.network.api.NidApi

internal class DeleteTokenCall(
    private val api: NidApi,
    private val clientId: String,
    private val accessToken: String,
    private val refreshToken: String,
) {
    suspend operator fun invoke() = api.deleteToken(
        clientId,
        accessToken,
        refreshToken
    )
}
