package com.nhn.android.obvarel.message;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

import androidx.core.app.NotificationCompat;

import com.nhn.android.obvarel.contants.Constants;

import androidx.annotation.Nullable;

import exception.LoginException;
import exception.ServerException;

import com.nhn.android.obvarel.R;
import com.nhn.android.obvarel.handler.SmsServerApi;
import com.nhn.android.obvarel.model.Msg;
import com.nhn.android.obvarel.util.ErrorUtils;
import com.nhn.android.obvarel.util.NetworkUtil;
import com.nhn.android.obvarel.worker.SendUnsavedMsgWorker;

import java.net.HttpURLConnection;
import java.util.Iterator;
import java.util.List;

/**
 * Retries every message in MessageStore that has not yet reached the server, after purging sent
 * and old entries.
 */
public class SendUnsavedMsgService extends IntentService {
    public static final int MAX_LOOP_COUNT = 5;
    /**
     * MsgDirectRegisterService reads this flag to avoid starting a second sender. Every return
     * below resets it to false, and any new exit path must do the same.
     */
    public static volatile boolean isRunning = false;

    public SendUnsavedMsgService() {
        super("SendUnsavedMsgService");
    }

    public SendUnsavedMsgService(String name) {
        super(name);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // The flag is set before any work, so new messages arriving during the run are only
        // stored, not used to start another run.
        isRunning = true;

        // [NOTE] 전송되지 않은 모든 Message에 대해서 서버에 등록시도한다.
        SmsQueueStore messageStore = SmsQueueStore.getInstance(SendUnsavedMsgService.this);

        // Purging runs before the list is read, so the list holds only what is still pending.
        messageStore.removeAllSuccessfullySentMessages(); // [NOTE] 전송 성공한 Message는 다 지워버린다.
        messageStore.removeOldMessages();

        List<Msg> unsendMessageList = null;
        unsendMessageList = messageStore.getUnaddedMsgMessageList();

        if (unsendMessageList == null || unsendMessageList.size() == 0) {
            isRunning = false;
            // [NOTE] Foreground 서비스 중지
            stopForeground(true);
            // [NOTE] Service 종료 요청
            stopSelf();
            return;
        }

        NetworkUtil mConnCheck = new NetworkUtil(SendUnsavedMsgService.this);
        mConnCheck.registerNetworkCallback();

        // The wait is at most MAX_LOOP_COUNT × 1 s = 5 s. Message statuses are left unchanged if
        // the network never comes up.
        if (!Constants.isNetworkConnected) {
            // [NOTE] 네트워크 연결될 때까지 최대 5초까지 대기하며 체크함.
            for (int loopCount = 0; loopCount < SendUnsavedMsgService.MAX_LOOP_COUNT; loopCount++) {
                if (Constants.isNetworkConnected) {
                    break;
                }
                SystemClock.sleep(1000);
            }
        }

        // [NOTE] 네트워크 연결되지 않았으면 그냥 서비스 종료.
        if (!Constants.isNetworkConnected) {
            isRunning = false;
            // [NOTE] Foreground 서비스 중지
            stopForeground(true);
            // [NOTE] Service 종료 요청
            stopSelf();
            return;
        }

        // [NOTE] SendUnsavedMsgWorker 실행 중이면 종료
        if (SendUnsavedMsgWorker.isRunning) {
            isRunning = false;
            // [NOTE] Foreground 서비스 중지
            stopForeground(true);
            // [NOTE] Service 종료 요청
            stopSelf();
            return;
        }

        // [NOTE] 임시저장된 Msg 전송시도
        // [NOTE] 이미 전송에 성공해서 서버에 저장된 메시지는 제외하고 보냄.
        Iterator<Msg> itr = unsendMessageList.iterator();
        Msg unsendMsg;

        while (itr.hasNext()) {
            unsendMsg = itr.next();
            try {
                // A 200 sets status 1, a 201 leaves the status as it was, and any other code sets
                // status 2. A ServerException sets status 0.
                int responseCode = SmsServerApi.addSmsIntoServerWithLog(unsendMsg);

                if (responseCode == HttpURLConnection.HTTP_OK) {
                    messageStore.updateMessageStatus(unsendMsg.getId(), 1);
                    MessageNotifier messageNotifier = MessageNotifier.getInstance(getApplicationContext());
                    messageNotifier.updateAddedMsgCountAndShowNotification();
                } else if (responseCode == HttpURLConnection.HTTP_CREATED) {
                    // [NOTE] 201이면 계속 등록 loop 반복
                } else {
                    // [NOTE] 서버 등록 실패
                    messageStore.updateMessageStatus(unsendMsg.getId(), 2);
                }
            } catch (ServerException e) {
                Exception originException = ErrorUtils.getOriginException(e);
                // [NOTE] 서버 에러 발생 : 로그인 에러 이외의 서버에러 발생시 loop 지속
                messageStore.updateMessageStatus(unsendMsg.getId(), 0);
                if (originException instanceof LoginException) {
                    MessageNotifier messageNotifier = MessageNotifier.getInstance(getApplicationContext());
                    messageNotifier.notifyLoginFail();
                    // After a login failure the remaining messages are not attempted. They stay in
                    // the store for the next run.
                    break;
                }
            }
        }
        // [NOTE] 전송 성공된 메시지 삭제
        messageStore.removeAllSuccessfullySentMessages();

        isRunning = false;
        // [NOTE] Foreground 서비스 중지
        stopForeground(true);
        // [NOTE] Service 종료 요청
        stopSelf();
    }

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
