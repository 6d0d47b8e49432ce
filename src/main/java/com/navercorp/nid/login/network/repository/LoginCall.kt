/*
 * Wraps one login request so callers invoke the instance like a suspend function, sending the
 * client credentials, service id and the entry point's value().
 */
package com.navercorp.nid.login.network.repository

import com.navercorp.nid.login.network.api.NidApi
import com.navercorp.nid.login.referrer.NidLoginEntryPoint

private class LoginCall(
    private val api: NidApi,
    private val clientId: String,
    private val clientKey: String,
    private val serviceId: String,
    private val entryPoint: NidLoginEntryPoint,
) {
    internal suspend operator fun invoke() =
        api.login(clientId, clientKey, serviceId, entryPoint.value())
}
