/*
 * Sends a gzip-compressed JSON body by HTTP POST and returns the response body as text.
 * postRequest opens the connection through create, sets headers and timeouts, and streams the
 * compressed body. It then reads either the normal or the error stream and turns any status other
 * than 200 into an HttpException carrying that status. URL and I/O failures are wrapped in
 * WrappedException.
 */
package com.naver.nelo.sdk.android.utils

import app.error.HttpException
import app.error.WrappedException
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.util.zip.GZIPOutputStream
import sdk.config.CollectorConfig

object HttpPoster {
    @Throws(IOException::class)
    fun create(url: URL): HttpURLConnection {
        return url.openConnection() as HttpURLConnection
    }

    @Throws(WrappedException::class, HttpException::class)
    fun postRequest(url: String?, bodyText: String?): String {
        var conn: HttpURLConnection? = null
        var input: InputStream? = null
        var out: OutputStream? = null
        var gzout: GZIPOutputStream? = null
        var gzReader: ByteArrayOutputStream? = null

        try {
            conn = create(URL(CollectorConfig.url(url)))
            conn.setRequestMethod("POST")
            // Connect and read each time out after 5000 ms, so a stalled server ends as an
            // IOException and then a WrappedException.
            conn.setConnectTimeout(5000)
            conn.setReadTimeout(5000)
            conn.setRequestProperty("User-Agent", System.getProperty("http.agent"))
            conn.setRequestProperty("Accept", "application/json")
            conn.setRequestProperty("Content-Type", "application/json")
            conn.setRequestProperty("Content-Encoding", "gzip")
            // A chunk length of 0 lets the connection choose its default chunk size, so the
            // compressed length need not be known before sending.
            conn.setChunkedStreamingMode(0);

            conn.setDoInput(true)
            conn.setDoOutput(true)
            conn.setUseCaches(false)

            // write body
            out = conn.getOutputStream()
            // Sync flush makes flush push compressed data out before close. Closing the gzip
            // stream writes the gzip trailer and also closes the connection's output stream. A
            // null body still sends an empty gzip stream.
            gzout = GZIPOutputStream(out, 4096, true)
            if (bodyText != null) {
                gzout.write(bodyText.toByteArray())
            }
            gzout.flush()
            gzout.close()


            // ready
            conn.connect()
            val status = conn.getResponseCode()
            var remainContent = ""
            if (status != HttpURLConnection.HTTP_OK) {
                input = conn.getErrorStream()
            } else {
                input = conn.getInputStream()
            }

            gzReader = ByteArrayOutputStream()
            val buffer = ByteArray(1024)
            var read: Int
            // A null error stream reads as -1 at once, which leaves the body empty.
            while (((input?.read(buffer) ?: -1).also { read = it }) != -1) {
                gzReader.write(buffer, 0, read)
            }

            remainContent = gzReader.toString()
            SdkUtil.innerLogger.i("http_code: $status, ret_content: $remainContent")

            // Any status other than 200, including other 2xx codes, is raised only after the body
            // has been read and logged, so the message holds the server's reply.
            if (status != HttpURLConnection.HTTP_OK) {
                val message = String.format("flush failure\nURL '%s'\nresponse '%s'\nresponse code is '%s'",
                    url, remainContent, status)
                throw HttpException(message, status)
            }
            return remainContent
        } catch (e: MalformedURLException) {
            SdkUtil.innerLogger.w("postRequest, MalformedURLException", e)
            throw WrappedException(e)
        } catch (e: IOException) {
            SdkUtil.innerLogger.w("postRequest, io exception", e)
            throw WrappedException(e)
        } catch (re: HttpException) {
            SdkUtil.innerLogger.w("postRequest, response error", re)
            throw re
        } catch (e: Throwable) {
            SdkUtil.innerLogger.w("postRequest, unknow error", e)
            throw e
        } finally {
            try {
                gzReader?.close()
                input?.close()
                out?.close()
            } catch (e: Throwable) {
                SdkUtil.innerLogger.w("postRequest, close error", e)
            }
        }
    }

}
