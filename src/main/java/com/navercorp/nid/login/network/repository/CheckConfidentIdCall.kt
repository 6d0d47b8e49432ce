/*
 * Passes the three identifiers by name to NidApi.checkConfidentId and returns whatever that
 * suspend call returns.
 */
package com.navercorp.nid.login.network.repository

import com.navercorp.nid.login.network.api.NidApi

internal suspend fun checkConfidentIdCall(
    nidApi: NidApi,
    confidentId: String,
    deviceId: String,
    csid: String
) = nidApi.checkConfidentId(
    confidentId = confidentId,
    deviceId = deviceId,
    csid = csid
)
