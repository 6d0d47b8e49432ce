/*
 * Compares two dotted version strings numerically, part by part, and counts a missing part as
 * zero.
 */
package com.nhn.android.obvarel.util;

import com.navercorp.nelo2.android.AlroNia;

import org.apache.commons.lang3.StringUtils;

public class VersionUtil {
	
    public static final int LATER_VERSION = 1;

    public static final int SAME_VERSION = 0;

    public static final int EARLIER_VERSION = -1;

    private static final String VERSION_SEPARATOR = ".";

    /**
     * 버젼 스트링을 숫자로 변경처리
     * @param sVersion
     * @return
     */
    private static int parseVersionPart(final String sVersion) {
        int nRet = 0;
        try {
            nRet = Integer.parseInt(sVersion);
        } catch (Exception e) {
			AlroNia.error("mbook",ExceptionUtils.getFullStackTrace(VersionUtil.class, e, sVersion),ExceptionUtils.getClassDotMethodName(VersionUtil.class,e));
        }
        return nRet;
    }

    /**
     *  두 앱 Version String을 비교한다.
     * @param baseVer
     * @param compVer
     * @return
     *  0 = 같은 버젼, 1 = 신버젼, -1 = 구버젼
     */
    public static int compare(final String baseVer, final String compVer) {
        // The result tells where compVer stands against baseVer: ("1.2", "1.10") finds 2 < 10 and
        // returns LATER_VERSION, ("2.0", "1.9") returns EARLIER_VERSION, and ("1.2", "1.2.0")
        // returns SAME_VERSION. StringUtils.split drops empty tokens, so "1..2" is read as 1.2.
        String[] orgParts = StringUtils.split(baseVer, VERSION_SEPARATOR);
        String[] cmpParts = StringUtils.split(compVer, VERSION_SEPARATOR);

        int maxCnt = (orgParts.length > cmpParts.length) ? orgParts.length : cmpParts.length;
        for (int i = 0; i < maxCnt; i++) {
            int orgPart = (i >= orgParts.length) ? 0 : parseVersionPart(orgParts[i]);
            int cmpPart = (i >= cmpParts.length) ? 0 : parseVersionPart(cmpParts[i]);

            if (orgPart > cmpPart) {
                return EARLIER_VERSION;
            } else if (orgPart < cmpPart) {
                return LATER_VERSION;
            }
        }

        return SAME_VERSION;
    }

}
