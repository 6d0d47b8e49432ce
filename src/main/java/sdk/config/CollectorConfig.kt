package sdk.config

/**
 * The one setting for the log and analytics collectors: when the system property
 * obvarel.collector is set (e.g. http://127.0.0.1:8090), it replaces the scheme and host of every
 * collector URL at the moment it is sent to; unset, each keeps its own. A bare host such as the
 * NELO server's is replaced whole.
 */
object CollectorConfig {
    const val PROPERTY = "obvarel.collector"

    @JvmStatic
    fun url(own: String?): String? {
        val collector = System.getProperty(PROPERTY)
        if (own == null || collector.isNullOrEmpty()) {
            return own
        }
        val path = Regex("^[a-z]+://[^/]*").find(own)?.let { own.substring(it.range.last + 1) } ?: ""
        return collector.trimEnd('/') + path
    }
}
