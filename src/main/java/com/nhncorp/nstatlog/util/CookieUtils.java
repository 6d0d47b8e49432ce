package com.nhncorp.nstatlog.util;

/**
 * Reads a Cookie header value ("a=1; b=2").
 */
public class CookieUtils {

    /** The value of the named cookie, or null when cookies is null or has no such cookie. */
    public static String findCookieValue(String cookies, String name) {
        if (cookies == null || name == null) {
            return null;
        }
        for (String cookie : cookies.split(";")) {
            int eq = cookie.indexOf('=');
            if (eq > 0 && cookie.substring(0, eq).trim().equals(name)) {
                return cookie.substring(eq + 1).trim();
            }
        }
        return null;
    }
}
