/*
 * Feeds Set-Cookie header values into the NidCookieManager singleton. It keeps only values whose
 * text starts, ignoring case, with nid_ or m_loc. The list overloads call the single-value ones
 * once per entry, and null or empty lists do nothing. A single value is parsed to find its
 * domains. The whole header string is then stored under the given domain or under each parsed
 * cookie's own domain, followed by one flush.
 */
package com.navercorp.nid.login.cookie;

import android.text.TextUtils;

import androidx.annotation.Keep;

import java.net.HttpCookie;
import java.util.List;

@Keep
public class NidCookieHandler {

    private static final String TAG = "NidCookieHandler";

    private static final String FILTER_NID = "nid_";
    private static final String FILTER_M_LOC = "m_loc";

    /**
     * 쿠키가 set-cookie헤더로 넘어왔을 때 쿠키를 처리한다.
     */
    public static void handleSetCookieHeader(final String setCookieParam) {
        handleSetCookieHeader(null, setCookieParam);
    }

    /**
     * 쿠기가 set-cookie헤더로 넘어왔을 때 쿠키를 처리하고 도메인명을 지정한다.
     */
    public static void handleSetCookieHeader(String domainParam, final String setCookieParam) {
        // 필요한 쿠키 여부 확인
        if (!isInterestedCookie(setCookieParam)) {
            return;
        }

        // HttpCookie.parse throws IllegalArgumentException on a malformed header. Parsed cookies
        // without a domain attribute are skipped, so a header with no domain stores nothing.
        List<HttpCookie> cookies = HttpCookie.parse(setCookieParam);
        if (cookies == null || cookies.size() <= 0) {
        } else {
            NidCookieManager cookieManager = NidCookieManager.getInstance();

            // The writes and the flush happen under the singleton's monitor, which serializes
            // concurrent callers of this method.
            synchronized (cookieManager) {
                for (HttpCookie cookie : cookies) {
                    if (TextUtils.isEmpty(cookie.getDomain())) {
                        continue;
                    }
                    if (!TextUtils.isEmpty(domainParam)) {
                        // The full header string is written, not the parsed cookie. It is written
                        // once per parsed cookie that has a domain.
                        cookieManager.setCookie(domainParam, setCookieParam);
                    } else {
                        cookieManager.setCookie(cookie.getDomain(), setCookieParam);
                    }
                }
                cookieManager.flush();
            }
        }
    }

    public static void handleSetCookieHeader(String domainParam, final List<String> setCookieParams) {
        if (setCookieParams == null || setCookieParams.size() <= 0) {
            return;
        }

        for (String cookieEntry : setCookieParams) {
            handleSetCookieHeader(domainParam, cookieEntry);
        }
    }

    public static void handleSetCookieHeader(final List<String> setCookieParams) {
        if (setCookieParams == null || setCookieParams.size() <= 0) {
            return;
        }

        for (String cookieEntry : setCookieParams) {
            handleSetCookieHeader(cookieEntry);
        }
    }

    /**
     * 해당 쿠기를 필터링할 것이냐 아니냐를 결정한다.
     */
    private static boolean isInterestedCookie(String setCookieParam) {
        if (TextUtils.isEmpty(setCookieParam)) {
            return false;
        }

        // Example: "NID_AUT=x" lowercases to "nid_aut=x" and passes; "NNB=y" does not.
        String cookie = setCookieParam.toLowerCase();
        if (cookie.startsWith(FILTER_NID)
                || cookie.startsWith(FILTER_M_LOC)) {
            return true;
        }

        return false;
    }
}
