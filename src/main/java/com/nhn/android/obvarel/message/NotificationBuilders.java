/*
 * Wraps the Notification.Builder constructor that takes a channel id, which exists only from
 * Android O onward.
 */
package com.nhn.android.obvarel.message;

import android.app.Notification;
import android.content.Context;

/**
 * 지원대상 API version에서만 호출하도록 해야흔다.
 */
public final class NotificationBuilders {

    public static Notification.Builder createBuilder(Context context, String channel) {
        return new Notification.Builder(context, channel);
    }
}
