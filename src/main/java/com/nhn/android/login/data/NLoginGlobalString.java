/*
 * Supplies a few fixed UI messages, each looked up at runtime in the host app's string resources
 * by resource name. If that lookup fails, it falls back to built-in Korean or English text.
 * getLocalizedString reflects over the app package's generated R$string class to find the id of
 * the field named resourceKey.
 */
package com.nhn.android.login.data;

import android.content.Context;

import com.naver.login.core.util.DeviceUtil;

import java.lang.reflect.Field;

public enum NLoginGlobalString {

    NETWORK_STATE_NOT_AVAILABLE("nloginresource_network_state_not_available",
            "Network is not available. Please check your network connection and try again.",
            "네트워크에 접속할 수 없습니다. 네트워크 연결상태를 확인해 주세요."),

    OTN_NEED_SESSION("nloginresource_otn_need_session",
            "Please, sign-in to see One-time number.",
            "일회용 로그인 번호를 이용하시려면 로그인이 필요합니다."),

    CANCEL("nloginglobal_common_cancel",
            "Cancel",
            "취소"),

    RETRY("nloginresource_common_retry",
            "Retry",
            "재시도"),

    CONFIRM("nloginglobal_common_ok",
            "OK",
            "확인");

    public String resourceKey;
    public String koreanText;
    public String englishText;

    /**
     * The English text comes before the Korean text here, even though the fields are declared
     * Korean first.
     */
    NLoginGlobalString(String key, String englishText, String koreanText) {
        resourceKey = key;
        this.koreanText = koreanText;
        this.englishText = englishText;
    }

    public final String getLocalizedString(Context context) {
        try {
            String className = context.getPackageName() + ".R$string";
            Class stringIDs = Class.forName(className);

            // If no field matches, id stays 0, getString(0) throws Resources.NotFoundException,
            // and the catch returns the built-in text instead.
            Integer id = 0;
            // The loop does not stop early, but field names are unique within a class, so at most
            // one field can match.
            for (Field field : stringIDs.getDeclaredFields()) {
                field.setAccessible(true);
                if (field.getName().equals(resourceKey)) {
                    id = (Integer) field.get(stringIDs);
                }
            }
            return context.getResources().getString(id);
        } catch (Exception e) {
            // Any exception from the Korean check is swallowed, and English is returned.
            try {
                if (DeviceUtil.isKorean(context)) {
                    return koreanText;
                }
            } catch (Exception ignore) {
            }
            return englishText;
        }
    }
}
