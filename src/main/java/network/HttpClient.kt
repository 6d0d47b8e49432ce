package network

/**
 * Sends the tracker's requests; HttpUrlConnectionClient is the default.
 */
interface HttpClient {
    fun post(networkRequest: HttpRequest): HttpResponse
}
