package com.nhn.android.obvarel.message;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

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
import java.util.PriorityQueue;

/**
 * Sends one incoming message straight to the server. Duplicate bodies are dropped. A message that
 * cannot be sent is left in MessageStore for SendUnsavedMsgService.
 */
public class MsgDirectRegisterService extends IntentService {
    private static final String TAG = "MsgDirectRegisterService";
    public static final int MAX_QUEUE_SIZE = 10;
    public static final String INTENT_EXTRA_PARAM_MSG = "message";

    /**
     * The queue is static, so it remembers recent messages across intents for as long as the
     * process lives. The capacity argument only sizes the queue. The limit of 10 is enforced in
     * isDuplicateMsg.
     */
    public static volatile PriorityQueue<Msg> priorityQueue = new PriorityQueue<>(MAX_QUEUE_SIZE, (msg, msg1) -> compareById(msg, msg1));

    public MsgDirectRegisterService() {
        super("MsgDirectRegisterService");
    }

    public MsgDirectRegisterService(String name) {
        super(name);
    }

    /**
     * The message is stored before the check so that a sender already running can still pick it
     * up. On O and later startForegroundService is used, which relies on SendUnsavedMsgService
     * calling startForeground in its onStartCommand.
     */
    private void queueAndSendUnsaved(Msg msg) {
        SmsQueueStore messageStore = SmsQueueStore.getInstance(this);
        messageStore.addSmsIntoQueue(msg);

        if (SendUnsavedMsgWorker.isRunning || SendUnsavedMsgService.isRunning) {
            // [NOTE] Worker나 Service가 이미 실행중이면 pass.
        } else {
            // [NOTE] 서버에 등록 안된 SMS 목록을 서버에 등록하기 위함.
            Intent serviceIntent = new Intent(this, SendUnsavedMsgService.class);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(serviceIntent);
            } else {
                startService(serviceIntent);
            }
        }
    }

    /**
     * This is a linear scan using equals on bodies. A null body in targetMsg throws here, and
     * isDuplicateMsg then reports the message as not a duplicate.
     */
    private Msg findSameBodyMsg(PriorityQueue<Msg> priorityQueue, Msg targetMsg) throws Exception {
        try {
            for (Msg queueMsg : priorityQueue) {
                if (targetMsg.getMsgBody().equals(queueMsg.getMsgBody())) {
                    return queueMsg;
                }
            }
        } catch (Exception e) {
            throw e;
        }
        return null;
    }

    // [NOTE] 최근 메시지 queue에 같은 본문의 메시지가 있으면 중복으로 판단함.
    private boolean isDuplicateMsg(Msg msg) {
        // A matching entry is replaced by the new message. A new body evicts the smallest id once
        // the queue is full. For example, if the queue holds ids 1 to 10 and id 11 arrives with a
        // new body, id 1 is evicted and the size stays 10. If any step throws, the message is not
        // added and is treated as new.
        boolean isDuplicateMsg = false;
        try {
            // [NOTE] queue 내에 동일 메시지 찾음
            Msg sameBodyMsg = findSameBodyMsg(priorityQueue, msg);
            if (sameBodyMsg != null) {
                priorityQueue.remove(sameBodyMsg);
                isDuplicateMsg = true;
            } else {
                // Only this method adds to the queue, and it evicts first, so the size never
                // passes MAX_QUEUE_SIZE.
                if (priorityQueue.size() == MAX_QUEUE_SIZE) {
                    // [NOTE] 최대 사이즈와 같을경우 id가 가장 작은 메시지를 지운다.
                    priorityQueue.poll();
                }
                isDuplicateMsg = false;
            }

            priorityQueue.add(msg);
        } catch (Exception e) {
            Log.e(TAG, "Duplicated Message Check Error : ", e);
            isDuplicateMsg = false;
        }

        return isDuplicateMsg;
    }

    /**
     * Orders by ascending id, so poll() removes the smallest id.
     */
    private static int compareById(Msg msg, Msg msg1) {
        return Integer.compare(msg.getId(), msg1.getId());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        // The message must arrive as a Parcelable under INTENT_EXTRA_PARAM_MSG.
        Msg msg = extras.getParcelable(INTENT_EXTRA_PARAM_MSG);

        if (msg == null) {
            stopForeground(true);
            return;
        }

        // [NOTE] 중복 메시지면 종료
        if (isDuplicateMsg(msg)) {
            stopForeground(true);
            return;
        }

        // [NOTE] 동일하지 않으면 로직 실행 Start
        NetworkUtil mConnCheck = new NetworkUtil(MsgDirectRegisterService.this);
        mConnCheck.registerNetworkCallback();
        // The network is checked only once, without waiting. An offline message is stored
        // unchanged and left to SendUnsavedMsgService, which waits for the network itself.
        if (Constants.isNetworkConnected) {
            // [NOTE] 네트워크 접속 되었으면 문자 서버에 등록하고, 서버에 등록 안되었을 경우 저장함.
            try {
                int responseCode = SmsServerApi.addSmsIntoServerWithLog(msg);

                // On 200 the message counts as added. On 201 it is neither counted nor stored. Any
                // other code stores it with status 2.
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    MessageNotifier messageNotifier = MessageNotifier.getInstance(getApplicationContext());
                    messageNotifier.updateAddedMsgCountAndShowNotification();
                } else if (responseCode == HttpURLConnection.HTTP_CREATED) {
                    // [NOTE] 201이면 메시지를 저장하지 않음
                } else {
                    // [NOTE] 서버 등록 실패
                    msg.setStatus(2);
                    queueAndSendUnsaved(msg);
                }
            } catch (ServerException e) {
                Exception originException = ErrorUtils.getOriginException(e);
                // On a login failure the user is notified and the message is not stored. Other
                // server errors store it with status 0.
                if (originException instanceof LoginException) {
                    MessageNotifier messageNotifier = MessageNotifier.getInstance(getApplicationContext());
                    messageNotifier.notifyLoginFail();
                } else {
                    // [NOTE] 임시 저장 처리를 해야 함
                    msg.setStatus(0);
                    queueAndSendUnsaved(msg);
                }
            }
        } else {
            // [NOTE] 임시 저장 처리를 해야 함
            queueAndSendUnsaved(msg);
        }

        // [NOTE] Foreground 서비스 중지
        // IntentService stops the service itself once no intent is left queued.
        stopForeground(true);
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
