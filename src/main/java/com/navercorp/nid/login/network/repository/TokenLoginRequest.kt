package com.navercorp.nid.login.network.repository

import com.navercorp.nid.login.network.api.NidApi
import com.navercorp.nid.login.referrer.NidLoginEntryPoint

// Requests a token login, passing the entry point's value.
internal suspend fun tokenLoginRequest(
    nidApi: NidApi,
    deviceId: String,
    clientSecret: String,
    serviceProviderCode: String,
    entryPoint: NidLoginEntryPoint,
) = nidApi.getTokenLogin(
    deviceId,
    clientSecret,
    serviceProviderCode,
    entryPoint.value(),
)
