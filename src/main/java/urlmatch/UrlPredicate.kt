package urlmatch

/**
 * A URL condition of a web-view filter.
 */
interface UrlPredicate {
    fun predicate(url: String): Boolean
}
