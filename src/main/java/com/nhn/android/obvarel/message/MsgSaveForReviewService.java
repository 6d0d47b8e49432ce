package com.nhn.android.obvarel.message;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import androidx.annotation.Nullable;

import com.nhn.android.obvarel.R;
import com.nhn.android.obvarel.model.Msg;

/**
 * Stores a message locally for later review without contacting the server.
 */
public class MsgSaveForReviewService extends IntentService {
    public static final String INTENT_EXTRA_PARAM_MSG = "message";
    private Bundle extras;

    public MsgSaveForReviewService() {
        super("MsgSaveForReviewService");
    }

    public MsgSaveForReviewService(String name) {
        super(name);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        extras = intent.getExtras();
        // The message must arrive as a Parcelable under INTENT_EXTRA_PARAM_MSG. The extras field
        // is overwritten by each intent.
        Msg msg = extras.getParcelable(INTENT_EXTRA_PARAM_MSG);

        if (msg == null) {
            stopForeground(true);
            return;
        }

        // [NOTE] 리뷰를 위한 SMS 저장 처리
        SmsQueueStore messageStore = SmsQueueStore.getInstance(this);
        // This is the same store call MsgDirectRegisterService uses, but SendUnsavedMsgService is
        // not started from here.
        messageStore.addSmsIntoQueue(msg);

        MessageNotifier messageNotifier = MessageNotifier.getInstance(getApplicationContext());
        // The added-count notification is updated even though nothing was sent to the server.
        messageNotifier.updateAddedMsgCountAndShowNotification();

        // [NOTE] Foreground 서비스 중지
        // IntentService stops the service itself once no intent is left queued.
        stopForeground(true);
    }

    /**
     * Promotes the service to the foreground with the shared channel and id 35422 before the
     * intent is queued, as the other services do.
     */
    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        // [NOTE] Foreground Service를 통해 Notification 생성
        String CHANNEL_ID = "BG_SERVICE_CH";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel notificationChannel = notificationManager.getNotificationChannel(CHANNEL_ID);
            if (notificationChannel == null) {
                String CHANNEL_NAME = "백그라운드 알림";
                int importance = NotificationManager.IMPORTANCE_DEFAULT;
                notificationChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance);
                notificationManager.createNotificationChannel(notificationChannel);
            }

            Notification notification = new Notification.Builder(this, CHANNEL_ID)
                    .setContentTitle("포켓 장부")
                    .setContentText("백그라운드에서 문자 자동등록을 위해 앱이 동작하고 있습니다.")
                    .setSmallIcon(R.drawable.noti_icon)
                    .setTicker("포켓 장부 문자 자동등록 중")
                    .setAutoCancel(true)
                    .build();

            startForeground(35422, notification);
        } else {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                    .setContentTitle("포켓 장부")
                    .setContentText("백그라운드에서 문자 자동등록을 위해 앱이 동작하고 있습니다.")
                    .setTicker("포켓 장부 문자 자동등록 중")
                    .setSmallIcon(R.drawable.noti_icon)
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    .setAutoCancel(true);

            startForeground(35422, builder.build());
        }
        return super.onStartCommand(intent, flags, startId);
    }
}
