/*
 * Sends parsed transaction messages to the server, or sets them aside for review, and keeps a
 * small in-memory window of recent messages so the same body is not registered twice in a row.
 * addMsgDirectRegister checks the window and calls the server. On failure it stores the message
 * through SmsQueueStore and schedules SendUnsavedMsgWorker. addMsgSaveForReview skips both the
 * window and the server, and only notifies and stores. The static priorityQueue window is shared
 * by every caller.
 */
package com.nhn.android.obvarel.message;

import android.content.Context;
import android.util.Log;

import api.exception.AppException;
import api.exception.WrappedException;

import com.nhn.android.obvarel.handler.MbookApi;
import com.nhn.android.obvarel.model.Msg;
import com.nhn.android.obvarel.util.ActivityUtils;
import com.nhn.android.obvarel.worker.SendUnsavedMsgWorker;

import java.util.PriorityQueue;

public class MsgRegistrar {

    private static final String TAG = "MsgDirectRegisterWorker";

    public static final int MAX_QUEUE_SIZE = 10;
    /**
     * Ordered by message id, so poll() in isDuplicate drops the smallest id once ten entries are
     * held.
     */
    public static volatile PriorityQueue<Msg> priorityQueue = new PriorityQueue<>(MAX_QUEUE_SIZE, (s1, s2) -> compareById(s1, s2));

    // 거래내역을 즉시 서버에 등록한다(실패시 큐에 쌓아두고 재등록).
    public static void addMsgDirectRegister(Context context, Msg msg) {
        if (msg == null) {
            return;
        }

        if (isDuplicate(context, msg)) {
            return;
        }

        // A 201 result does nothing, and any other code besides 200 stores the message with status
        // 2. Exceptions other than WrappedException reach the caller.
        try {
            int resultCode = MbookApi.addSmsIntoServerWithLog(msg);
            if (resultCode == 200) {
                MessageNotifier.getInstance(context.getApplicationContext()).updateAddedMsgCountAndShowNotification();
            } else if (resultCode == 201) {

            } else {
                msg.setStatus(2);
                saveAndScheduleRetry(context, msg);
            }
        } catch (WrappedException e) {
            // If the root cause is an AppException, only the login-failure notice is raised and
            // the message is not stored. Other wrapped failures store it with status 0, the status
            // that SmsQueueStore.getUnaddedMsgMessageList selects.
            Throwable original = ActivityUtils.getOriginException(e);
            if (original instanceof AppException) {
                MessageNotifier.getInstance(context.getApplicationContext()).notifyLoginFail();
            } else {
                msg.setStatus(0);
                saveAndScheduleRetry(context, msg);
            }
        }
    }

    // 거래내역을 우선 큐에 등록하고 사용자 확인 후 가계부에 등록한다.
    public static void addMsgSaveForReview(Context context, Msg msg) {
        if (msg == null) {
            return;
        }

        MessageNotifier.getInstance(context.getApplicationContext()).updateAddedMsgCountAndShowNotification();
        SmsQueueStore.getInstance(context).addSmsIntoQueue(msg);
    }

    private static void saveAndScheduleRetry(Context context, Msg msg) {
        SmsQueueStore.getInstance(context).addSmsIntoQueue(msg);
        SendUnsavedMsgWorker.enqueueUniqueWork(context);
    }

    private static Msg findDuplicate(PriorityQueue<Msg> queue, Msg msg) throws Exception {
        for (Msg dummy: queue) {
            if (msg.getMsgBody().equals(dummy.getMsgBody())) {
                return dummy;
            }
        }

        return null;
    }

    /**
     * Returns true if a message with an equal body is already in the window, and replaces that
     * older entry with msg. Otherwise msg is added, first evicting the smallest id when the window
     * is full: with ids 1 to 10 held, a new unique id 11 evicts 1. A failure inside the check,
     * such as a null body on msg while the window is not empty, is logged and counted as not
     * duplicate, and msg is then not added.
     */
    private static boolean isDuplicate(Context context, Msg msg) {
        try {
            Msg found = findDuplicate(priorityQueue, msg);
            boolean result = false;
            if (found != null) {
                priorityQueue.remove(found);
                result = true;
            } else {
                if (priorityQueue.size() == MAX_QUEUE_SIZE) {
                    priorityQueue.poll();
                }
            }

            priorityQueue.add(msg);
            return result;
        } catch (Exception e) {
            Log.e(TAG, "Duplicated Message Check Error : ", e);
        }

        return false;
    }


    private static int compareById(Msg s1, Msg s2) {
        return Integer.compare(s1.getId(), s2.getId());
    }
}
