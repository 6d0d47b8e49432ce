/*
 * WorkManager job that registers one message with the server. It decodes the message from JSON
 * input data and drops it if its body equals one of the recent messages kept in a static queue
 * shared by all runs; otherwise it sends it through MbookApi. A 200 response updates the
 * notification count. Other failures store the message in SmsQueueStore and schedule
 * SendUnsavedMsgWorker, while a login failure only raises the login notification.
 */
package com.nhn.android.obvarel.message;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.fasterxml.jackson.core.json.JsonReadFeature;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.nhn.android.obvarel.handler.MbookApi;
import com.nhn.android.obvarel.model.Msg;
import com.nhn.android.obvarel.util.ActivityUtils;
import com.nhn.android.obvarel.worker.SendUnsavedMsgWorker;

import java.util.PriorityQueue;

import api.exception.AppException;
import api.exception.WrappedException;

@Deprecated
public class MsgDirectRegisterWorker extends Worker {

    public static final String WORKER_EXTRA_PARAM_MSG = "message";
    public static final int MAX_QUEUE_SIZE = 10;

    private static final String TAG = "MsgDirectRegisterWorker";
    private static final String SEND_UNSAVED_WORK_NAME = "SEND_UNSAVED_MESSAGE_WORK";

    /**
     * Holds up to MAX_QUEUE_SIZE recent messages for duplicate detection, ordered by id so the
     * head has the lowest id. As a static field it only spans the current process.
     */
    public static volatile PriorityQueue<Msg> priorityQueue = new PriorityQueue<Msg>(MAX_QUEUE_SIZE, (msg1, msg2) -> MsgDirectRegisterWorker.compareById(msg1, msg2));
    private static ObjectMapper objectMapper;

    static {
        // Allows raw control characters inside JSON strings and ignores fields Msg does not
        // declare, so a payload with extra keys still decodes.
        if (objectMapper == null) {
            objectMapper = new ObjectMapper();
            objectMapper.configure(JsonReadFeature.ALLOW_UNESCAPED_CONTROL_CHARS.mappedFeature(), true);
            objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        }
    }

    private final WorkerParameters workerParameters;
    private final Context context;

    public MsgDirectRegisterWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);

        this.context = context;
        this.workerParameters = params;
    }

    /**
     * Returns failure only for undecodable input or a duplicate. Every outcome of the server call,
     * including errors queued for retry, ends in success, so WorkManager does not rerun the job
     * itself.
     */
    @NonNull
    @Override
    public Result doWork() {

        Msg msg = parseMessage(workerParameters);

        if (msg == null) {
            return Result.failure();
        }

        if (isDuplicateMessage(msg)) {
            return Result.failure();
        }

        try {
            int registeredCode = MbookApi.addSmsIntoServerWithLog(msg);
            // A 200 counts as registered and a 201 is accepted with no further action. Any other
            // code marks the message with status 2 and queues it.
            if (registeredCode == 200) { // done
                MessageNotifier.getInstance(getApplicationContext()).updateAddedMsgCountAndShowNotification();
            } else if (registeredCode != 201) { // failed
                msg.setStatus(2);
                saveUnsentMessage(msg);
            }
        } catch (WrappedException e) {
            // An AppException at the root of the wrapped error counts as a login failure, and the
            // message is not queued. Any other wrapped error sets status 0 and queues the message
            // for resending.
            if (ActivityUtils.getOriginException(e) instanceof AppException) {
                // 로그인 실패
                MessageNotifier.getInstance(getApplicationContext()).notifyLoginFail();
            } else {
                msg.setStatus(0);// 재시도 대상
                saveUnsentMessage(msg);
            }

        }

        return Result.success();
    }

    /**
     * Stores the message before scheduling, so the unique worker finds it in the queue.
     */
    private void saveUnsentMessage(Msg msg) {
        SmsQueueStore.getInstance(context).addSmsIntoQueue(msg);
        SendUnsavedMsgWorker.enqueueUniqueWork(context);
    }

    private Msg findDuplicateMessage(PriorityQueue<Msg> queue, Msg msg) throws Exception {
        for (Msg storedMsg : queue) {
            if (msg.getMsgBody().equals(storedMsg.getMsgBody())) {
                return storedMsg;
            }
        }
        return null;
    }

    private Msg parseMessage(@NonNull WorkerParameters workerParameters) {
        Msg parsedMsg;
        try {
            parsedMsg = objectMapper.readValue(workerParameters.getInputData().getByteArray(WORKER_EXTRA_PARAM_MSG), Msg.class);
        } catch (Exception ex) {
            Log.d(TAG, "getMessage Failed", ex);
            return null;
        }

        return parsedMsg;
    }

    /**
     * A match by body removes the stored copy and adds the new message, so repeats refresh rather
     * than grow the queue. A new message evicts the lowest id when the queue is full: with ids 1
     * to 10 stored, adding id 11 removes id 1. If the check throws, for example on a null body,
     * the message is treated as not a duplicate.
     */
    private boolean isDuplicateMessage(Msg msg) {
        final boolean result;
        try {
            Msg duplicatedMsg = findDuplicateMessage(priorityQueue, msg);
            if (duplicatedMsg != null) {
                priorityQueue.remove(duplicatedMsg);
                result = true;
            } else {
                if (priorityQueue.size() == MAX_QUEUE_SIZE) {
                    priorityQueue.poll();//remove head from queue
                }
                result = false;
            }
            priorityQueue.add(msg);
        } catch (Exception ex) {
            Log.e(TAG, "Duplicated Message Check Error : ", ex);
            return false;
        }

        return result;
    }

    private static int compareById(Msg msg1, Msg msg2) {
        return Integer.compare(msg1.getId(), msg2.getId());
    }
}
