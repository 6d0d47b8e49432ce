/*
 * Wraps one token-login request: the constructor fixes the ID, password, token and entry point,
 * and each invocation sends them through the API.
 */
package com.navercorp.nid.login.network.repository

import com.navercorp.nid.login.network.api.NidApi
import com.navercorp.nid.login.referrer.NidLoginEntryPoint

internal class TokenLoginCoroutine(
    private val nidApi: NidApi,
    private val id: String,
    private val password: String,
    private val token: String,
    private val entryPoint: NidLoginEntryPoint
) {
    /**
     * Suspends until the API call returns, and passes the entry point as its value() rather than
     * the object itself.
     */
    suspend operator fun invoke() =
        nidApi.getTokenLogin(
            id,
            password,
            token,
            entryPoint.value()
        )
}
