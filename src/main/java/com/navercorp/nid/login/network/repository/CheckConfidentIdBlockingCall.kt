/*
 * Runs the confident-id check on the IO dispatcher and returns its Retrofit response, or null if
 * the call throws. The exception is logged as a warning instead of being rethrown, and the body is
 * logged at debug level either way.
 */
package com.navercorp.nid.login.network.repository

import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.network.api.NidApi
import com.navercorp.nid.login.network.model.CheckConfidentIdDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

internal suspend fun checkConfidentIdBlockingCall(
    nidApi: NidApi,
    confidentId: String,
    deviceId: String,
    csid: String,
): Response<CheckConfidentIdDto>? {
    // Starts as null so that a failed call returns null.
    var response: Response<CheckConfidentIdDto>? = null
    try {
        response = withContext(Dispatchers.IO) {
            checkConfidentIdCall(nidApi, confidentId, deviceId, csid)
        }
    } catch (e: Exception) {
        NidLog.w("NidRepository", e)
    }
    NidLog.d("NidRepository", "checkConfidentId() | blockingMethod | result : ${response?.body()}")
    return response
}
