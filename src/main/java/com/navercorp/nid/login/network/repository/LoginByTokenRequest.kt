/*
 * Holds the arguments for one token login and, in call, passes them to api.loginByToken, with the
 * entry point turned into its value() form.
 */
package com.navercorp.nid.login.network.repository

import com.navercorp.nid.login.network.api.NidApi
import com.navercorp.nid.login.referrer.NidLoginEntryPoint

class LoginByTokenRequest(
    private val api: NidApi,
    private val token: String,
    private val tokenSecret: String,
    private val deviceId: String,
    private val entryPoint: NidLoginEntryPoint
) {
    suspend fun call() =
        api.loginByToken(
            token,
            tokenSecret,
            deviceId,
            entryPoint.value(),
        )
}
