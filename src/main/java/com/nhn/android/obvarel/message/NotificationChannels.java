package com.nhn.android.obvarel.message;

/**
 * 지원대상 API version에서만 호출하도록 해야흔다.
 */
public final class NotificationChannels {

    /**
     * Does nothing; the channels are created in the MessageNotifier constructor.
     */
    public static void prepareChannel() {
        // 현재는 아무 작업도 하지 않는다.
    }
}
