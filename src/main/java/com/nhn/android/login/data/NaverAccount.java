/*
 * Static helpers that strip a trailing "@naver.com" from an account id and inspect what is left.
 */
package com.nhn.android.login.data;

import android.text.TextUtils;

public class NaverAccount {
    public static String getLoginId(String naverId) {
        try {
            if (TextUtils.isEmpty(naverId)) {
                return null;
            }

            if (naverId.endsWith("@naver.com")) {
                naverId = naverId.substring(0, naverId.length() - "@naver.com".length());
            }

            // A lone "." is returned as is, because splitting it on dots gives an empty array.
            if (naverId == null
                    || naverId.contains(".") == false
                    || ".".equals(naverId)) {
                return naverId;
            }
            // Input made only of dots, such as "..", also splits to an empty array; the resulting
            // ArrayIndexOutOfBoundsException is caught, and the stripped id is returned.
            return naverId.split("\\.")[0];
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        return naverId;
    }

    public static String stripNaverDomain(String naverId) {
        if (naverId != null && naverId.endsWith("@naver.com")) {
            naverId = naverId.substring(0, naverId.length() - "@naver.com".length());
        }
        return naverId;
    }

    /**
     * local part 에 '.' 이 있는지 여부.
     */
    @Deprecated
    public static boolean hasDotInLocalPart(String naverId) {
        try {
            if (TextUtils.isEmpty(naverId)) {
                return false;
            }

            if (naverId.endsWith("@naver.com")) {
                naverId = naverId.substring(0, naverId.length() - "@naver.com".length());
            }

            String[] naverIdArray = null;
            if (naverId.contains("@")) {
                // A lone "@" splits to an empty array, so reading index 0 throws, and the catch
                // below returns false.
                naverIdArray = naverId.split("@");
            }

            if (naverIdArray == null) {
                return false;
            }

            String localNaverId = naverIdArray[0];
            if (!localNaverId.contains(".")) {
                return false;
            }

            int dotIndex = localNaverId.indexOf(".");

            if (dotIndex < 0) {
                return false;
            } else {
                return true;
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        return false;
    }

}
