/*
 * Matches URLs against a pattern of four parts: scheme, host, path and query. Each part may have a
 * leading or trailing '*'. At construction, parsePattern strips the stars from each part and ORs
 * that part's 2-bit mode into matchCode. match then reads each mode back and tests the parts in
 * order, returning 3 when all pass and -1 at the first miss.
 */
package com.navercorp.nid.webkit

import android.net.Uri

class UrlPattern @JvmOverloads constructor(
    scheme: String?,
    host: String? = null,
    path: String? = null,
    query: String? = null
) {
    // 2 bits per part: scheme (shift 0), host (2), path (4), query (6)
    // 1 - prefix match, 2 - suffix match, 3 - contains / any
    var matchCode = 0

    private var schemePattern: String
    private var hostPattern: String
    private var pathPattern: String
    private var queryPattern: String

    /**
     * A null or "*" part matches anything. Otherwise a leading '*' gives suffix mode 2, a trailing
     * one gives prefix mode 1, and both give contains mode 3. For example, "*.naver.com" stores
     * ".naver.com" with mode 2, and "*abc*" stores "abc" with mode 3.
     */
    private fun parsePattern(pattern: String?, shift: Int): String {
        if (pattern == null || pattern == "*") {
            matchCode = matchCode or (3 shl shift)
            return ""
        }
        var replacedPattern = pattern
        var matchType = 0
        if (replacedPattern.startsWith("*")) {
            matchType = matchType or 2
            replacedPattern = replacedPattern.substring(1)
        }
        if (replacedPattern.endsWith("*")) {
            matchType = matchType or 1
            replacedPattern = replacedPattern.substring(0, replacedPattern.length - 1)
        }
        // A part without stars is kept as it is and its bits stay 0, which means exact equality.
        if (matchType == 0 && replacedPattern.length == pattern.length) {
            return pattern
        }
        matchCode = matchCode or (matchType shl shift)
        return replacedPattern
    }

    fun match(urlString: String?): Int {
        val uri = Uri.parse(urlString)
        return match(uri)
    }

    fun matchCode(mode: Int, searchFor: String?, searchIn: String?): Boolean {
        if(searchFor == null) return false
        if(searchIn == null) return false

        return if (mode == 3) {
            searchFor.isEmpty() || searchIn.indexOf(searchFor) != -1
        } else if (mode == 2) {
            searchIn.endsWith(searchFor)
        } else if (mode == 1) {
            searchIn.startsWith(searchFor)
        } else {
            searchFor == searchIn
        }
    }

    fun match(uri: Uri): Int {
        if (!matchCode(matchCode and 3, schemePattern, uri.scheme)) {
            return -1
        }
        if (!matchCode(matchCode shr 2 and 3, hostPattern, uri.host)) {
            return -1
        }
        if (!matchCode(matchCode shr 4 and 3, pathPattern, uri.path)) {
            return -1
        }
        // The query ignores modes 1 and 2: any mode other than 3 is tested as a substring of the
        // raw query, and a URI with no query fails.
        if (matchCode shr 6 and 3 != 3) {
            return if (uri.query == null || uri.query!!.indexOf(queryPattern) == -1) {
                -1
            } else {
                3
            }
        }
        return 3
    }

    /**
     * matchCode = 0 is declared above this block, so it is zeroed before the parts OR in their
     * bits. For example, ("https", "*.naver.com", "/login*") gives 0 + 8 + 16 + 192 = 216.
     */
    init {
        schemePattern = parsePattern(scheme, 0)
        hostPattern = parsePattern(host, 2)
        pathPattern = parsePattern(path, 4)
        queryPattern = parsePattern(query, 6)
    }
}
