/*
 * Fixed user-facing error texts in Korean for unknown errors, network failure and failure to load
 * user info. Embedded newlines split each message into display lines.
 */
package com.nhn.android.obvarel.contants;

public class MessageConstants {
    //=============================================================
    // 시스템 메시지
    //=============================================================
    public static final String MSG_UNKNOWN_ERROR_REQUEST_APP_RELOAD = "예기치 못한 오류가 발생했습니다.\n나중에 다시 시도해 주세요.";
    public static final String MSG_NETWORK_FAIL_REQUEST_APP_RELOAD = "네트워크에 접속할 수 없습니다.\n네트워크 연결 상태를 확인 후\n다시 접속해 주세요.";
    public static final String MSG_USER_INFO_ERROR_REQUEST_APP_RELOAD = "사용자 정보 로딩에 실패하였습니다.\n잠시 후 다시 시도해 주세요.";
}
