/*
 * Sends an HttpRequest as a POST with HttpURLConnection and turns the result into an HttpResponse.
 * post applies the request's timeouts and headers, streams the body with a fixed length, then
 * reads either the normal or the error stream through readStream. Any exception along the way
 * becomes an exception-holding response, and the streams and the connection are released in
 * finally.
 */
package network

import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.Charset
import javax.net.ssl.HttpsURLConnection

class HttpUrlConnectionClient : HttpClient {

    /**
     * Joins all lines without separators, so line breaks in the response are dropped; if reading
     * fails, the error is printed and an empty string is returned.
     */
    private fun readStream(stream: InputStream?): String {
        val responseContentBuffer = StringBuffer()
        var reader: BufferedReader? = null
        try {
            reader = BufferedReader(InputStreamReader(stream, Charset.forName("utf-8")))
            reader.readLines().forEach { line ->
                responseContentBuffer.append(line)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        } finally {
            try {
                reader?.close()
            } catch (ignore: IOException) {
                // ignore.
            }
        }

        return responseContentBuffer.toString()
    }

    override fun post(networkRequest: HttpRequest): HttpResponse {
        var urlConnection: HttpURLConnection? = null
        var outputStream: OutputStream? = null
        var inputStream: BufferedInputStream? = null

        return try {
            // A null url throws here, and the catch below turns that into an error response.
            val url: URL = networkRequest.url!!

            urlConnection = if (url.protocol == "https") {
                url.openConnection() as HttpsURLConnection
            } else {
                url.openConnection() as HttpURLConnection
            }

            urlConnection.connectTimeout = networkRequest.connectTimeout
            urlConnection.readTimeout = networkRequest.requestTimeout
            urlConnection.doOutput = true
            urlConnection.requestMethod = "POST"

            for (key in networkRequest.headerFields.keys) {
                urlConnection.setRequestProperty(key, networkRequest.headerFields[key])
            }

            val body = networkRequest.body!!
            // Content-Length is fixed from the current body size, so deflate must run before post.
            urlConnection.setFixedLengthStreamingMode(body.size)
            outputStream = urlConnection.outputStream
            outputStream.write(body)
            outputStream.flush()
            val responseCode = urlConnection.responseCode
            val responseHeaderFields = urlConnection.headerFields

            // Only 200 reads the normal stream; any other code, including other 2xx codes, reads
            // the error stream.
            inputStream = if (responseCode == HttpURLConnection.HTTP_OK) {
                BufferedInputStream(urlConnection.inputStream)
            } else {
                BufferedInputStream(urlConnection.errorStream)
            }

            HttpResponse(networkRequest, responseCode, responseHeaderFields, readStream(inputStream))
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
            return HttpResponse(networkRequest, ex)
        } finally {
            try {
                outputStream?.close()
            } catch (ignore: IOException) {
            }

            try {
                inputStream?.close()
            } catch (ignore: IOException) {
            }

            try {
                urlConnection?.disconnect()
            } catch (ignore: Exception) {
            }
        }
    }
}
