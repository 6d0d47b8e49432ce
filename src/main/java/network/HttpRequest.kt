/*
 * Describes one outgoing POST to the collector: host and path form the URL, headers default to a
 * JSON content type, and a string body is stored as UTF-8 bytes. Callers may call deflate before
 * sending, which swaps in a compressed body and adds a Content-Encoding header. The HTTP client
 * then reads url, timeouts, headerFields and body.
 */
package network

import com.navercorp.ntracker.ntrackersdk.util.CompressionUtils
import com.navercorp.ntracker.ntrackersdk.util.NTrackerLog
import java.io.IOException
import java.net.URL
import java.nio.charset.Charset
import org.json.JSONArray
import sdk.config.CollectorConfig

class HttpRequest {

    private val host: String
    private val path: String
    val connectTimeout: Int
    val requestTimeout: Int
    /**
     * Bodies smaller than this many bytes are sent uncompressed by deflate.
     */
    private val deflateThreshold : Int
    val headerFields: MutableMap<String, String>
    var body: ByteArray? = null
        private set

    constructor(host: String?, path: String?,
                headerFields: MutableMap<String, String>?,
                body: ByteArray?) {
        this.connectTimeout = defaultConnectTimeout
        this.requestTimeout = defaultRequestTimeout
        this.deflateThreshold = defaultDeflateThreshold

        // A missing host or path fails immediately rather than producing a bad URL later.
        this.host = host ?: throw NullPointerException("urlHost")
        this.path = path ?: throw NullPointerException("urlPath")
        this.headerFields = headerFields ?: mutableMapOf()

        this.body = body

        // A caller-supplied Content-Type is kept; only an absent one gets the JSON default.
        if (!this.headerFields.containsKey(contentTypeHeader)) {
            this.headerFields[contentTypeHeader] = jsonContentType
        }
    }

    /**
     * Encodes the string as UTF-8; a null string leaves the body null.
     */
    constructor(host: String?, path: String?,
                headerFields: MutableMap<String, String>,
                bodyString: String?) : this(host, path, headerFields, bodyString?.toByteArray(charset))

    /**
     * Recomputed on every read; any exception from CollectorConfig.url or URL parsing yields null.
     */
    val url: URL?
        get() = try {
            URL(CollectorConfig.url(fullUrl()))
        } catch (ex: Exception) {
            null
        }

    private fun fullUrl(): String {
        return this.host + this.path
    }

    @Throws(IOException::class)
    fun deflate() {
        this.body?.let { it ->
            if (it.size < deflateThreshold) {
                return@let
            }

            try {
                val deflateBody = CompressionUtils.deflate(it)
                NTrackerLog.d(tag, "deflated : ${it.size} -> ${deflateBody.size}")
                this.body = deflateBody
                // The header is set only after the compressed body is in place; if compression
                // throws, neither body nor headers change.
                headerFields[contentEncodingHeader] = deflateEncoding
            } catch (e: Exception) {
                // Ignore if deflate is failed
            }
        }
    }

    override fun toString(): String {
        return "HttpRequest{" +
                "url=" + fullUrl() +
                ", headerFields=" + headerFields +
                ", body.length=" + ((body?.size) ?: 0) +
                '}'
    }

    companion object {

        private const val contentTypeHeader = "Content-Type"
        private const val contentEncodingHeader = "Content-Encoding"

        private const val defaultConnectTimeout = 30_000
        private const val defaultRequestTimeout = 10_000
        private const val defaultDeflateThreshold = 4096

        private const val jsonContentType = "application/json; charset=UTF-8"
        private const val deflateEncoding = "deflate"

        private val charset = Charset.forName("utf-8")

        private val tag = HttpRequest::class.qualifiedName

        /**
         * Serializes the event array to JSON text and wraps any failure in a RuntimeException.
         */
        fun makeRequestContent(events: JSONArray): String {
            return try {
                events.toString()
            } catch (ex: Exception) {
                throw RuntimeException("failed to make content of event request", ex)
            }
        }
    }
}
