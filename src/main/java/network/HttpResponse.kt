/*
 * Wraps the outcome of one request: either a thrown exception, or a status code with headers and
 * body. isSuccess decides whether the outcome counts as done, and getStatusString gives a
 * log-friendly summary of it.
 */
package network

import com.navercorp.ntracker.ntrackersdk.util.NTrackerLog

class HttpResponse {

    private val request: HttpRequest
    val statusCode: Int
    val body: String?
    val headerFields: Map<String, List<String>>?
    private val error: Exception?

    constructor(networkRequest: HttpRequest, error: Exception) {
        this.request = networkRequest
        // Zero marks that no HTTP status was received.
        this.statusCode = 0
        this.body = null
        this.headerFields = null
        this.error = error
    }

    constructor(networkRequest: HttpRequest, statusCode: Int,
                headerFields: Map<String, List<String>>, body: String?) {
        this.request = networkRequest
        this.statusCode = statusCode
        this.body = body
        this.headerFields = headerFields
        this.error = null
    }

    /**
     * Returns true for any 2xx code and also for 400 and 413, which are logged as not worth
     * resending; every other code returns false. Example: 204 gives true, 500 gives false.
     */
    private fun shouldRetry(): Boolean {
        when {
            statusCode < 200 || statusCode >= 300 -> {
                return when (statusCode) {
                    400 -> {
                        // Bad request status received, some of event request data may corrupted. do not resend.
                        NTrackerLog.w(tag, "bad request status received. some of event data may corrupted. do not resend.; statusCode = $statusCode")
                        true
                    }
                    413 -> {
                        NTrackerLog.w(tag, "payload too large. ignore retry.; statusCode = $statusCode")
                        true
                    }
                    else -> {
                        NTrackerLog.d(tag, "[HttpError] statusCode = $statusCode responseMessage : $body")
                        false
                    }
                }
            }
            else -> return true
        }
    }

    fun isSuccess(): Boolean {
        // An exception response has status 0 but is reported as unsuccessful here without reaching
        // shouldRetry.
        return if (error != null) {
            false
        } else {
            shouldRetry()
        }
    }

    fun getStatusString(): String {
        // Exception responses report the exception; the others report the code and, if present,
        // the response body.
        return if (error != null) {
            error.toString()
        } else {
            val statusText = StringBuilder(128)
            statusText.append("[HttpError] statusCode = $statusCode")
            if (null != body) {
                statusText.append(", responseBody : $body")
            }
            statusText.toString()
        }
    }

    companion object {
        private val tag = HttpResponse::class.qualifiedName
    }
}
