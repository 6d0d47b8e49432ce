package com.navercorp.nelo2.android.util;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    public static String defaultIsNull(String s, String defaultValue) {
        return s == null ? defaultValue : s;
    }
}
