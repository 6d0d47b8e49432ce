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

    public UrlFilter(String str) {
        this(str, null, null, null);
    }

    public UrlFilter(String str, String str2) {
        this(str, str2, null, null);
    }

    public UrlFilter(String str, String str2, String str3) {
        this(str, str2, str3, null);
    }

    public UrlFilter(String str, String str2, String str3, String str4) {
        this.scheme = processWildCard(str, 0);
        this.host = processWildCard(str2, 2);
        this.path = processWildCard(str3, 4);
        this.param = processWildCard(str4, 6);
    }

    /**
     * Code 3 with an empty pattern matches even a null value. Every other code rejects a null
     * value.
     */
    public static boolean matchCode(int i, String str, String str2) {
        if (i == 3) {
            if (str.length() == 0 || (str2 != null && str2.indexOf(str) != -1)) {
                return true;
            }
            return false;
        } else if (i == 2) {
            if (str2 == null || !str2.endsWith(str)) {
                return false;
            }
            return true;
        } else if (i == 1) {
            if (str2 == null || !str2.startsWith(str)) {
                return false;
            }
            return true;
        } else if (str2 == null || !str.equals(str2)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Returns 3 when scheme, host, path and param all match, and -1 otherwise. Checks stop at the
     * first part that fails.
     */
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
        // Param code 3 accepts any query, even a missing one.
        if (((this._matchCode >> 6) & 3) == 3) {
            return 3;
        }
        String query = uri.getQuery();
        // Any other param code is tested as a substring of the query, so a URL without a query
        // fails.
        if (query == null || query.indexOf(this.param) == -1) {
            return -1;
        }
        return 3;
    }

    public int match(String str) {
        return match(Uri.parse(str));
    }

    /**
     * Maps one wildcard pattern to its match text and sets two bits at offset i. "*" or null gives
     * code 3 and "". "*.naver.com" gives ".naver.com" with code 2, "http*" gives "http" with code
     * 1, "*a*" gives "a" with code 3, and no star gives exact match with code 0.
     */
    public String processWildCard(String str, int i) {
        if (str == null || str.equals("*")) {
            this._matchCode |= 3 << i;
            return "";
        }
        int length = str.length();
        boolean startsWith = str.startsWith("*");
        int i2 = 0;
        boolean z = false;
        if (startsWith) {
            i2 = 0 | 2;
            z = true;
        }
        if (str.endsWith("*")) {
            length--;
            i2 |= 1;
        }
        if (!z && length == str.length()) {
            return str;
        }
        this._matchCode |= i2 << i;
        return str.substring(z ? 1 : 0, length);
    }
}
