/*
 * Wraps the OTN number request so the instance can be invoked like a suspend function.
 */
package com.navercorp.nid.login.network.repository

import com.navercorp.nid.login.network.api.NidApi

private class OtnNumberCall(
    private val api: NidApi,
    private val serviceId: String,
    private val clientKey: String,
    private val otnSeed: String,
) {
    internal suspend operator fun invoke() = api.otnNumber(serviceId, clientKey, otnSeed)
}
