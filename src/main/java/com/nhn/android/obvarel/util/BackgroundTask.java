/*
 * Runs doInBackground on an executor thread and posts every callback to the main looper. There a
 * finished flag lets only the first of the result, failure or cancel dispatches reach
 * onPostExecute or onCancelled. The cancelled flag, which cancel may set from any thread, is read
 * at each dispatch, so a result arriving after cancel is delivered as onCancelled. A task runs
 * once, and an exception thrown in doInBackground reaches onPostExecute as null.
 */
package com.nhn.android.obvarel.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BackgroundTask<Params, Progress, Result> {

    /**
     * Shared by every task; a cached pool starts a new thread when none is idle.
     */
    private static final ExecutorService EXECUTOR =
            Executors.newCachedThreadPool();
    private final Handler mainHandler =
            new Handler(Looper.getMainLooper());
    private final AtomicBoolean cancelled = new AtomicBoolean(false);
    private final AtomicBoolean finished = new AtomicBoolean(false);
    private Future<?> future;

    public final BackgroundTask<Params, Progress, Result> execute(
            Params... params) {
        return executeOnExecutor(EXECUTOR, params);
    }

    public final BackgroundTask<Params, Progress, Result> executeOnExecutor(
            ExecutorService executor, Params... params) {
        if (future != null) {
            throw new IllegalStateException(
                    "AsyncTaskExecutor can only be executed once");
        }
        // Posted before submit, so on the main looper's queue onPreExecute comes ahead of any
        // result posted later; it is skipped if cancel already ran.
        mainHandler.post(this::dispatchPreExecute);
        future = executor.submit(() -> runInBackground(params));
        return this;
    }

    /**
     * Returns what Future.cancel returns, or false before execute; the posted cancel dispatch does
     * nothing if a result or failure was dispatched first.
     */
    public final boolean cancel(boolean mayInterruptIfRunning) {
        cancelled.set(true);
        if (future != null) {
            boolean cancelled = future.cancel(mayInterruptIfRunning);
            mainHandler.post(this::dispatchCancelled);
            return cancelled;
        }
        return false;
    }

    public final boolean isCancelled() {
        return cancelled.get();
    }

    private void runInBackground(Params[] params) {
        try {
            if (!cancelled.get()) {
                Result result = doInBackground(params);
                mainHandler.post(() -> dispatchResult(result));
            }
        } catch (Exception e) {
            mainHandler.post(this::dispatchFailure);
        }
    }

    protected abstract Result doInBackground(Params... params);

    protected void onPreExecute() {
    }

    protected void onPostExecute(Result result) {
    }

    protected void onCancelled() {
    }

    @SuppressWarnings("unchecked")
    protected void onProgressUpdate(Progress... values) {
    }

    @SuppressWarnings("unchecked")
    protected final void publishProgress(Progress... progress) {
        mainHandler.post(() -> dispatchProgress(progress));
    }

    private void dispatchPreExecute() {
        if (!cancelled.get()) {
            onPreExecute();
        }
    }

    private void dispatchResult(Object resultObject) {
        if (!finished.compareAndSet(false, true)) {
            return;
        }
        if (!cancelled.get()) {
            onPostExecute((Result) resultObject);
        } else {
            onCancelled();
        }
    }

    private void dispatchFailure() {
        if (!finished.compareAndSet(false, true)) {
            return;
        }
        if (!cancelled.get()) {
            onPostExecute(null);
        } else {
            onCancelled();
        }
    }

    private void dispatchCancelled() {
        if (!finished.compareAndSet(false, true)) {
            return;
        }
        onCancelled();
    }

    /**
     * Progress posted before cancel but delivered after it is dropped here.
     */
    @SuppressWarnings("unchecked")
    private void dispatchProgress(Object[] values) {
        if (!cancelled.get()) {
            onProgressUpdate((Progress[]) values);
        }
    }
}
