package urlmatch

/**
 * Called when a URL passes a filter of a web view; true when the URL was handled.
 */
interface UrlMatchCallback {
    fun onMatchedUrl(url: String): Boolean
}
