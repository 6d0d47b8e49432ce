/*
 * Posts income and outgo items held in the temporarily saved store, using the same scheduling
 * scheme as the SMS worker. enqueueUniqueWork queues a one-time request that needs a network
 * connection, under its own unique name. doWork reads every row from TemporarilySavedItemDao,
 * hands each to MbookItemHandler, and removes the row afterwards. When at least one item was read,
 * it flags the application data as changed and broadcasts a refresh to the monthly summary screen.
 */
package com.nhn.android.obvarel.worker;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.ListenableWorker;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.nhn.android.obvarel.MbookApplication;
import com.nhn.android.obvarel.handler.MbookItemHandler;
import com.nhn.android.obvarel.handler.TemporarilySavedItemDao;
import com.nhn.android.obvarel.model.MbookItem;

import java.util.List;
import java.util.concurrent.Future;

import org.apache.commons.lang3.exception.ExceptionUtils;

public class TemporarilySavedItemControlWorker extends Worker {

	private final Context context;

	private static final String UNIQUE_WORK_NAME = "SEND_TEMPORARY_SAVED_ITEM_WORK";
	public static final int MAX_LOOP_COUNT = 5;

	public TemporarilySavedItemControlWorker(@NonNull Context context, @NonNull WorkerParameters workerParameters) {
		super(context, workerParameters);
		this.context = context;
	}

	public static void enqueueUniqueWork(Context context) {
		Constraints cs = new Constraints.Builder().setRequiredNetworkType(
				NetworkType.CONNECTED).build();

		OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(TemporarilySavedItemControlWorker.class)
				.setConstraints(cs)
				.build();

		// This is the same pending check as in the SMS worker: an ENQUEUED request is replaced,
		// otherwise the new one is appended behind the current chain, and a failed lookup falls
		// back to REPLACE.
		Future<List<WorkInfo>> future = WorkManager.getInstance(context).getWorkInfosForUniqueWork(UNIQUE_WORK_NAME);
		try {
			List<WorkInfo> workInfos = future.get();
			boolean enqueueExist = false;
			for (WorkInfo workInfo : workInfos) {
				if (workInfo.getState() == WorkInfo.State.ENQUEUED) {
					enqueueExist = true;
				}
			}
			if(enqueueExist) {
				WorkManager.getInstance(context.getApplicationContext())
						.enqueueUniqueWork(UNIQUE_WORK_NAME, ExistingWorkPolicy.REPLACE, request);
			}else{
				WorkManager.getInstance(context.getApplicationContext())
						.enqueueUniqueWork(UNIQUE_WORK_NAME, ExistingWorkPolicy.APPEND, request);
			}
		} catch (Exception e) {
			WorkManager.getInstance(context.getApplicationContext())
					.enqueueUniqueWork(UNIQUE_WORK_NAME, ExistingWorkPolicy.REPLACE, request);
		}
	}

	@Override
	@NonNull
	public ListenableWorker.Result doWork() {
		TemporarilySavedItemDao temporarilySavedItemDao = new TemporarilySavedItemDao(context);
		MbookItemHandler mbookItemHandler = new MbookItemHandler();

		final List<MbookItem> temporarilySavedItemList = temporarilySavedItemDao.getTemporarilySavedItemList();

		// With nothing saved, the worker returns before the data-changed flag and the refresh
		// broadcast, so screens are not refreshed after an empty run.
		if (temporarilySavedItemList == null || temporarilySavedItemList.isEmpty()) {
			return ListenableWorker.Result.success();
		}

		for (MbookItem targetItem : temporarilySavedItemList) {
			try {
				// item type 0 is an outgo item
				if (targetItem.getItemType().intValue() == 0) {
					mbookItemHandler.addOutgoItem(targetItem, true);
				} else {
					mbookItemHandler.addIncomeItem(targetItem, true);
				}
				temporarilySavedItemDao.deleteTemporarilySavedItemByDbId(targetItem.getTemporarilySavedItemNo());
			} catch (Exception e) {
				com.naver.nelo.sdk.android.AppLogger.get().e(ExceptionUtils.getMessage(e), e);
				// The row is deleted on failure too, after logging, so each saved item gets a
				// single attempt and a failing item cannot hold up later runs.
				temporarilySavedItemDao.deleteTemporarilySavedItemByDbId(targetItem.getTemporarilySavedItemNo());
			}
		}
		// The flag is set after the loop no matter how many posts succeeded, so listeners reload
		// once per run.
		MbookApplication.setDataChanged(true);
		LocalBroadcastManager.getInstance(context)
				.sendBroadcast(new Intent("com.nhn.android.obvarel.activities.MonthlySmryActivity:refresh"));
		// The worker always reports success, so WorkManager does not retry; items that failed have
		// already been removed from the store.
		return ListenableWorker.Result.success();
	}
}
