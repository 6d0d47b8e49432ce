/*
 * WorkManager job that decodes one message from JSON input data, updates the auto-registration
 * count and notification, and stores the message in SmsQueueStore without contacting the server.
 * It fails only when the input cannot be decoded and otherwise reports success.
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
import com.nhn.android.obvarel.model.Msg;

import java.util.PriorityQueue;

@Deprecated
public class MsgSaveForReviewWorker extends Worker {

    public static final String WORKER_EXTRA_PARAM_MSG = "message";
    public static final int MAX_QUEUE_SIZE = 10;

    private static final String TAG = "MsgSaveForReviewWorker";

    public static volatile PriorityQueue<Msg> priorityQueue = new PriorityQueue<>(MAX_QUEUE_SIZE, (msg1, msg2) -> MsgSaveForReviewWorker.compareById(msg1, msg2));
    private static ObjectMapper objectMapper;

    static {
        if (objectMapper == null) {
            objectMapper = new ObjectMapper();
            objectMapper.configure(JsonReadFeature.ALLOW_UNESCAPED_CONTROL_CHARS.mappedFeature(), true);
            objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        }
    }

    private final WorkerParameters workerParameters;
    private final Context context;

    public MsgSaveForReviewWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);

        this.context = context;
        this.workerParameters = params;
    }

    /**
     * Unlike MsgDirectRegisterWorker, there is no duplicate check and no sending work is
     * scheduled; the stored message waits in SmsQueueStore.
     */
    @NonNull
    @Override
    public Result doWork() {

        Msg msg = parseMessage(workerParameters);

        if (msg == null) {
            return Result.failure();
        }

        MessageNotifier.getInstance(getApplicationContext()).updateAddedMsgCountAndShowNotification();

        SmsQueueStore.getInstance(context).addSmsIntoQueue(msg);

        return Result.success();
    }

    /**
     * Returns null on any decoding failure, logging it at debug level, and doWork turns that into
     * Result.failure().
     */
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

    private static int compareById(Msg msg1, Msg msg2) {
        return Integer.compare(msg1.getId(), msg2.getId());
    }
}
