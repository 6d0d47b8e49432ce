/*
 * Matches an Android Uri against scheme, host, path and query patterns that may carry a leading
 * and/or trailing "*". The constructor runs each part through processWildCard. That call strips
 * the stars, stores the remaining text and ORs a two-bit match mode into _matchCode at offsets 0,
 * 2, 4 and 6. match then reads each mode back, tests the Uri part with matchCode, and returns 3 on
 * a match or -1 otherwise.
 */
package com.naver.login.core.webkit;

import android.net.Uri;

import androidx.annotation.Keep;

@Keep
public class UrlFilter {
    public String scheme = null;
    public String host = null;
    public String path = null;
    public String param = null;
    public String tag = null;
    // Two bits per part (scheme, host, path, param): 1 = prefix match, 2 = suffix match, 3 = contains / any
    public int _matchCode = 0;

    public UrlFilter(String scheme) {
        this(scheme, null, null, null);
    }

    public UrlFilter(String scheme, String host) {
        this(scheme, host, null, null);
    }

    public UrlFilter(String scheme, String host, String path) {
        this(scheme, host, path, null);
    }

    /**
     * Parts left out by the shorter constructors arrive as null and become match-anything.
     * Example: ("https", "*.example.com") keeps "https" exact with mode 0 and stores
     * ".example.com" with mode 2 at shift 2. The null path and param add 3<<4 and 3<<6, so
     * _matchCode is 8+48+192 = 248.
     */
    public UrlFilter(String scheme, String host, String path, String param) {
        this.scheme = processWildCard(scheme, 0);
        this.host = processWildCard(host, 2);
        this.path = processWildCard(path, 4);
        this.param = processWildCard(param, 6);
    }

    /**
     * Mode 3 with an empty pattern accepts anything, even a null value; every other case rejects a
     * null value.
     */
    public static boolean matchCode(int code, String pattern, String value) {
        if (code == 3) {
            if (pattern.length() == 0 || (value != null && value.indexOf(pattern) != -1)) {
                return true;
            }
            return false;
        } else if (code == 2) {
            if (value == null || !value.endsWith(pattern)) {
                return false;
            }
            return true;
        } else if (code == 1) {
            if (value == null || !value.startsWith(pattern)) {
                return false;
            }
            return true;
        } else if (value == null || !pattern.equals(value)) {
            return false;
        } else {
            return true;
        }
    }

    public int match(Uri uri) {
        if (!matchCode((this._matchCode >> 0) & 3, this.scheme, uri.getScheme())) {
            return -1;
        }
        if (!matchCode((this._matchCode >> 2) & 3, this.host, uri.getHost())) {
            return -1;
        }
        if (!matchCode((this._matchCode >> 4) & 3, this.path, uri.getPath())) {
            return -1;
        }
        // For the query, mode 3 skips it entirely; for any other param mode the query only has to
        // contain param somewhere.
        if (((this._matchCode >> 6) & 3) == 3) {
            return 3;
        }
        String query = uri.getQuery();
        if (query == null || query.indexOf(this.param) == -1) {
            return -1;
        }
        return 3;
    }

    public int match(String url) {
        return match(Uri.parse(url));
    }

    /**
     * Maps one wildcard pattern to its match text and sets two bits at offset shift. "*" or null gives
     * code 3 and "". "*.naver.com" gives ".naver.com" with code 2, "http*" gives "http" with code
     * 1, "*a*" gives "a" with code 3, and no star gives exact match with code 0.
     */
    public String processWildCard(String pattern, int shift) {
        if (pattern == null || pattern.equals("*")) {
            this._matchCode |= 3 << shift;
            return "";
        }
        int length = pattern.length();
        boolean startsWith = pattern.startsWith("*");
        int code = 0;
        boolean startsWithStar = false;
        if (startsWith) {
            code = 0 | 2;
            startsWithStar = true;
        }
        if (pattern.endsWith("*")) {
            length--;
            code |= 1;
        }
        // Reached only when there is no star at either end: the pattern is returned whole and no
        // bits are set, leaving mode 0 (exact).
        if (!startsWithStar && length == pattern.length()) {
            return pattern;
        }
        this._matchCode |= code << shift;
        return pattern.substring(startsWithStar ? 1 : 0, length);
    }
}
