/*
 * Compares two dot-separated version strings part by part as integers and returns one of three
 * constants.
 */
package com.nhn.android.obvarel.util;

import org.apache.commons.lang3.StringUtils;

import com.naver.nelo.sdk.android.AppLogger;

public class VersionComparator {

    public static final int EARLIER_VERSION = -1;
    public static final int LATER_VERSION = 1;
    public static final int SAME_VERSION = 0;

    private static final String VERSION_SEPARATOR = ".";

    /**
     * Non-numeric parts are logged and counted as 0, so "1.a" compares equal to "1.0".
     */
    private static int parseVersionPart(String part) {
        int result;
        try {
            result = Integer.parseInt(part);
        } catch (Exception e) {
            AppLogger.get().e("getIntVersion(" + part + ")", e);
            result = 0;
        }
        return result;
    }

    /**
     * Shorter versions are padded with 0, so "1.2" equals "1.2.0". The first differing part
     * decides: -1 when str1's part is larger, 1 when str2's is larger. "1.2" against "1.10"
     * returns 1 because 2 < 10 numerically. StringUtils.split treats adjacent dots as one
     * separator.
     */
    public static int compare(String str1, String str2) {

        String[] oldVersion = StringUtils.split(str1, VERSION_SEPARATOR);
        String[] newVersion = StringUtils.split(str2, VERSION_SEPARATOR);
        int maxLength = (oldVersion.length > newVersion.length ? oldVersion.length : newVersion.length);
        for (int i = 0; i < maxLength; i++) {
            int oldVersionPart;
            int newVersionPart;
            if (i >= oldVersion.length) {
                oldVersionPart = 0;
            } else {
                oldVersionPart = parseVersionPart(oldVersion[i]);
            }
            if (i >= newVersion.length) {
                newVersionPart = 0;
            } else {
                newVersionPart = parseVersionPart(newVersion[i]);
            }
            if (oldVersionPart > newVersionPart) return EARLIER_VERSION;
            else if (oldVersionPart < newVersionPart) return LATER_VERSION;
        }
        return SAME_VERSION;
    }
}
