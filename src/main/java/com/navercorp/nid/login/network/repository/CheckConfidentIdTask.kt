/*
 * Runs the checkConfidentId request as a coroutine. It fires onRequestStart on the main thread,
 * calls the API on the IO dispatcher, then reports the outcome back on the main thread. Every
 * callback call is null-safe, so without a callback the request still runs but nobody hears about
 * it.
 */
package com.navercorp.nid.login.network.repository

import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.network.api.NidApi
import com.navercorp.nid.login.network.callback.NidCheckConfidentIdCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CheckConfidentIdTask(
    private val callback: NidCheckConfidentIdCallback?,
    private val api: NidApi,
    private val encryptedId: String,
    private val encryptedPassword: String,
    private val sessionKey: String
) {

    suspend fun run() {
        withContext(Dispatchers.Main) {
            callback?.onRequestStart()
        }

        val response = try {
            withContext(Dispatchers.IO) {
                api.checkConfidentId(encryptedId, encryptedPassword, sessionKey)
            }
        } catch (e: Exception) {
            // A thrown request error is reported here, and the early return skips the logging and
            // the result branch, so each run reports only one of onResult or onExceptionOccurred.
            withContext(Dispatchers.Main) {
                callback?.onExceptionOccurred(e)
            }
            return
        }
        NidLog.d("NidRepository", "checkConfidentId() | nonBlockingMethod | result : " + response.body())

        withContext(Dispatchers.Main) {
            // A null body, as on a non-success response, is reported through onExceptionOccurred.
            val nidCheckConfidentIdDto = response.body()
            if (response.isSuccessful && nidCheckConfidentIdDto != null) {
                callback?.onResult(nidCheckConfidentIdDto)
            } else {
                // The status code goes into the message; for example, a 500 reply yields
                // "checkConfidentId() failed with status 500".
                callback?.onExceptionOccurred(Exception("checkConfidentId() failed with status " + response.code()))
            }
        }
    }
}
