/*
 * Uploads queued SMS messages to the server in the background through WorkManager.
 * enqueueUniqueWork schedules a one-time request that needs a network connection, under a fixed
 * unique name. doWork then prunes the SmsQueueStore, sends each message the store returns as
 * unadded, and records a status for each message from the server result code. The static isRunning
 * flag is cleared on every exit path of doWork.
 */
package com.nhn.android.obvarel.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.ListenableWorker;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import api.exception.AppException;
import api.exception.WrappedException;

import com.nhn.android.obvarel.handler.MbookApi;
import com.nhn.android.obvarel.message.MessageNotifier;
import com.nhn.android.obvarel.message.SmsQueueStore;
import com.nhn.android.obvarel.model.Msg;
import com.nhn.android.obvarel.util.ActivityUtils;

import java.util.List;
import java.util.concurrent.Future;

public class SendUnsavedMsgWorker extends Worker {
	private final Context context;
	private static final String UNIQUE_WORK_NAME = "SEND_UNSAVED_MESSAGE_WORK";
	public static final int MAX_LOOP_COUNT = 5;
	/** True while doWork runs; the older message services check it so that only one sender runs. */
	public static volatile boolean isRunning = false;

	public SendUnsavedMsgWorker(@NonNull Context context, @NonNull WorkerParameters workerParameters) {
		super(context, workerParameters);
		this.context = context;
	}

	public static void enqueueUniqueWork(Context context) {
		Constraints cs = new Constraints.Builder().setRequiredNetworkType(
				NetworkType.CONNECTED).build();

		OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(SendUnsavedMsgWorker.class)
				.setConstraints(cs)
				.build();

		// future.get() blocks the caller until WorkManager reports the current entries of this
		// unique chain.
		Future<List<WorkInfo>> future = WorkManager.getInstance(context).getWorkInfosForUniqueWork(UNIQUE_WORK_NAME);
		try {
			List<WorkInfo> workInfos = future.get();
			boolean enqueueExist = false;
			for (WorkInfo workInfo : workInfos) {
				if (workInfo.getState() == WorkInfo.State.ENQUEUED) {
					enqueueExist = true;
				}
			}
			// If a request is still waiting, REPLACE swaps it for the new one, so at most one run
			// is pending; otherwise APPEND chains the new run after whatever is running, so a run
			// in progress is not cancelled.
			if(enqueueExist) {
				WorkManager.getInstance(context.getApplicationContext())
						.enqueueUniqueWork(UNIQUE_WORK_NAME, ExistingWorkPolicy.REPLACE, request);
			}else{
				WorkManager.getInstance(context.getApplicationContext())
						.enqueueUniqueWork(UNIQUE_WORK_NAME, ExistingWorkPolicy.APPEND, request);
			}
		} catch (Exception e) {
			// If the lookup throws or is interrupted, the method falls back to REPLACE rather than
			// skipping scheduling.
			WorkManager.getInstance(context.getApplicationContext())
					.enqueueUniqueWork(UNIQUE_WORK_NAME, ExistingWorkPolicy.REPLACE, request);
		}
	}

	@Override
	@NonNull
	public ListenableWorker.Result doWork() {
		isRunning = true;
		try {
		SmsQueueStore messageQueueStore = SmsQueueStore.getInstance(context);

		// Pruning before the read keeps sent and old entries out of the send list.
		messageQueueStore.removeAllSuccessfullySentMessages();
		messageQueueStore.removeOldMessages();

		List<Msg> messageList = messageQueueStore.getUnaddedMsgMessageList();

		if (messageList == null || messageList.isEmpty()) {
			isRunning = false;
			return ListenableWorker.Result.success();
		}

		for (final Msg msg : messageList) {
			try {
				int resultCode = MbookApi.addSmsIntoServerWithLog(msg);

				// The result code picks the stored status: 200 marks the message 1 and updates the
				// added-count notification, 201 leaves it untouched, and any other code marks it
				// 2.
				switch (resultCode) {
					case 200:
						messageQueueStore.updateMessageStatus(msg.getId(), 1);
						MessageNotifier.getInstance(getApplicationContext()).updateAddedMsgCountAndShowNotification();
						break;
					case 201:
						break;
					default:
						messageQueueStore.updateMessageStatus(msg.getId(), 2);
						break;
				}
			} catch (WrappedException e) {
				Exception wrappedException = ActivityUtils.getOriginException(e);
				// A wrapped failure marks the message 0; if its origin is an AppException, the
				// login notice is shown and the loop stops, leaving later messages unsent while
				// still reaching the cleanup below.
				messageQueueStore.updateMessageStatus(msg.getId(), 0);
				if (wrappedException instanceof AppException) {
					MessageNotifier.getInstance(getApplicationContext()).notifyLoginFail();
					break;
				}
			}
		}

		// 혹시 성공적으로 서버 전송된 내역이 있다면 제거.
		messageQueueStore.removeAllSuccessfullySentMessages();
		isRunning = false;

		// Success is returned even when sends failed, so WorkManager does not retry this request.
		return ListenableWorker.Result.success();
		} finally {
			isRunning = false;
		}
	}
}
