/*
 * A background thread that watches whether the main thread keeps processing messages. Each cycle
 * it adds the interval to pendingTicks and, if the counter was zero, posts a reset task through
 * the UI handler. It then sleeps, and a counter still non-zero afterwards means a stall. A stall
 * is first saved as suspicious through the listener, then confirmed when ActivityManager reports a
 * NOT_RESPONDING process. Before polling, checkLastExitInfo matches saved stalls against the
 * system's recorded exit reasons on Android R and later. anrReported and anrDialogShowedLastTime
 * keep one stall from being reported twice.
 */
package com.naver.nelo.sdk.android.anr

import android.app.ActivityManager
import android.app.ApplicationExitInfo
import android.content.Context
import android.os.Build
import android.os.Debug
import com.naver.nelo.sdk.android.buffer.StorageAdapter
import com.naver.nelo.sdk.android.log.Log2
import com.naver.nelo.sdk.android.logger.ToggleLogger
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

internal class AnrWatchdog(
    private val detectionIntervalMs: Long,
    private val ignoreDebugger: Boolean,
    private val anrListener: AnrListener,
    private val innerLogger: ToggleLogger,
    private val uiHandler: UiHandler,
    private val context: Context
) : Thread() {
    /**
     * Milliseconds of polling the main thread has not yet acknowledged; zero means the last reset
     * task ran.
     */
    private val pendingTicks = AtomicLong(0)
    /**
     * Set once the current stall is reported, or ignored for a debugger; the reset task clears it,
     * so each stall reports at most once.
     */
    private val anrReported = AtomicBoolean(false)

    /**
     * True when the last check saw NOT_RESPONDING; while set, stalls are neither saved as
     * suspicious nor reported again.
     */
    var anrDialogShowedLastTime = false

    /**
     * Starts at 1, so the first on-time cycle after start makes it 2 and skips the recovery check;
     * any stall sets it to 0.
     */
    var continuousSuccessNum = 1

    /**
     * Uses a LooperUiHandler on the main looper as the monitored thread.
     */
    constructor(
        pollingIntervalMs: Long,
        ignoreDebugger: Boolean,
        listener: AnrListener,
        internalLogger: ToggleLogger,
        context: Context
    ) : this(pollingIntervalMs, ignoreDebugger, listener, internalLogger, LooperUiHandler(), context)

    /**
     * Runs on the UI thread; clearing both values is the main thread's proof of life and re-arms
     * reporting for the next stall.
     */
    private val resetTicksTask = object : Runnable {
        override fun run() {
            pendingTicks.set(0)
            anrReported.set(false)
        }
    }

    override fun run() {
        try {
            name = "|ANR-WatchDog|"

            var remainingPollingInterval = detectionIntervalMs
            // Runs once on this thread before polling, so exits from earlier runs are checked at
            // startup.
            checkLastExitInfo()

            while (!isInterrupted) {
                // Only the add that finds zero posts a reset, so at most one reset task is
                // pending; e.g. with 5000 ms and a missed reset the counter goes 5000, then 10000,
                // without a second post.
                val needPost = pendingTicks.getAndAdd(remainingPollingInterval) == 0L
                if (needPost) {
                    uiHandler.post(resetTicksTask)
                }

                try {
                    sleep(remainingPollingInterval)
                } catch (e: InterruptedException) {
                    // Restores the interrupt flag before the thread ends.
                    currentThread().interrupt()
                    innerLogger.e("ANR detection interrupted: ${e.message}")
                    return
                }

                if (pendingTicks.get() != 0L) { // The main thread failed to reset within the polling interval, potential ANR
                    if (!anrReported.get()) { // Prevent duplicate ANR reports
                        // With ignoreDebugger false, a connected or awaited debugger marks the
                        // stall handled, so it is skipped until the reset task runs.
                        if (!ignoreDebugger && (Debug.isDebuggerConnected() || Debug.waitingForDebugger())) {
                            innerLogger.i(
                                "ANR detection, An ANR was detected but ignored because the debugger is connected."
                            )
                            anrReported.set(true)
                            continue
                        }

                        // Saved only if the previous check did not see NOT_RESPONDING; this
                        // repeats on each stalled cycle until anrReported is set.
                        if (anrDialogShowedLastTime.not()) {
                            innerLogger.i("saving suspicious anr")
                            anrListener.onSuspiciousAnr(
                                AnrException(
                                    "Application Not Responding",
                                    uiHandler.thread // it should not be null
                                )
                            )
                        }

                        innerLogger.i("checking processesInErrorState")
                        val isAnrDialogShowing = isProcessNotResponding()
                        // Confirmed only when NOT_RESPONDING is seen now but was not seen last
                        // time; compareAndSet marks the stall reported.
                        if (isAnrDialogShowing && anrDialogShowedLastTime.not() && anrReported.compareAndSet(false, true)) {
                            innerLogger.i("ANR detection confirmed, Raising ANR")
                            // Drops the saved suspicious stall so checkLastExitInfo does not send
                            // it again after a restart.
                            removeCurrentProcessSuspiciousAnr()
                            anrListener.onAppNotResponding(
                                AnrException(
                                    "Application Not Responding",
                                    uiHandler.thread // it should not be null
                                )
                            )
                            remainingPollingInterval = detectionIntervalMs
                            anrDialogShowedLastTime = true
                        } else {
                            innerLogger.i(
                                "isAnrDialogShowing = $isAnrDialogShowing, anrDialogShowedLastTime = $anrDialogShowedLastTime, reported = ${anrReported.get()}"
                            )
                            // The flag is cleared only when no NOT_RESPONDING process is seen;
                            // otherwise it keeps its value.
                            if (!isAnrDialogShowing) {
                                anrDialogShowedLastTime = false
                            }
                        }
                    }
                    // Any stalled cycle, reported or not, restarts the success count.
                    continuousSuccessNum = 0
                } else { // Main thread reset within the threshold
                    // On the first on-time cycle after a stall, or while the dialog was last seen,
                    // NOT_RESPONDING is re-read so the flag clears once the system stops reporting
                    // it.
                    continuousSuccessNum++

                    if (continuousSuccessNum == 1 || anrDialogShowedLastTime) {
                        anrDialogShowedLastTime = isProcessNotResponding()
                        if (continuousSuccessNum == 1) {
                            innerLogger.i("App recovered")
                        }
                        innerLogger.i("anr dialog showing = $anrDialogShowedLastTime")
                    }
                }
            }
        } catch (e: Throwable) {
            // Any other failure ends the thread, and detection is not restarted.
            innerLogger.e("ANR detection error", e)
        }
    }

    internal fun checkLastExitInfo() {
        try {
            // getHistoricalProcessExitReasons exists only from Android R.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                return
            }

            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // A null package, pid 0 and max 0 ask for all recorded exits of this app's package,
            // newest first.
            val historicalList =
                activityManager.getHistoricalProcessExitReasons(null, 0, 0)

            if (historicalList == null || historicalList.isEmpty()) {
                return
            }

            // Timestamp of the newest exit handled on an earlier start; 0 means none, so every
            // record counts.
            val detectTime =
                context.getSharedPreferences("Nelo_prefs", Context.MODE_PRIVATE)
                    .getLong("prev_detect_time_key", 0L)
            val filteredAppExitInfo = ArrayList<ApplicationExitInfo>()

            // Stops at the first record not newer than detectTime, relying on newest-first order;
            // e.g. detectTime 1000 and timestamps 3000, 2000, 900 keep only the first two.
            for (ApplicationExitInfo in historicalList) {
                if (ApplicationExitInfo.timestamp > detectTime) {
                    filteredAppExitInfo.add(ApplicationExitInfo)

                    innerLogger.i(
                        "Exit pid: ${ApplicationExitInfo.pid}, processName: ${ApplicationExitInfo.processName}, time: ${ApplicationExitInfo.timestamp}, reason: ${ApplicationExitInfo.reason}, description: ${ApplicationExitInfo.description}"
                    )
                } else {
                    break
                }
            }

            // Stores the newest kept timestamp synchronously with commit, so these exits are
            // skipped on the next start.
            if (!filteredAppExitInfo.isEmpty()) {
                // save last detect time
                context.getSharedPreferences("Nelo_prefs", Context.MODE_PRIVATE)
                    .edit()
                    .putLong(
                        "prev_detect_time_key",
                        filteredAppExitInfo[0].timestamp
                    )
                    .commit()
            }

            // Saved stalls keyed by process name; null means nothing was saved.
            val suspiciousAnrMap = StorageAdapter.loadSuspiciousAnrMap()
            if (suspiciousAnrMap == null) {
                innerLogger.i("no saved suspiciousAnr, no need to check LastExitInfo")
                return
            }

            // Skips building entry strings when inner logging is off.
            if (innerLogger.isEnabled) {
                for (entry in suspiciousAnrMap.entries) {
                    innerLogger.i("suspiciousAnr Info: $entry")
                }
            }

            for (applicationExitInfo in filteredAppExitInfo) {
                val suspiciousInfo = suspiciousAnrMap[applicationExitInfo.processName]
                val suspiciousLog = suspiciousInfo?.log
                if (suspiciousInfo == null || suspiciousLog == null) {
                    continue
                }
                // Needs an ANR exit with the same pid, timed from the log's time up to
                // timeDiffTolerance later; e.g. a log time of 1,000,000 matches exit timestamps
                // 1,000,000 through 1,599,999.
                if (applicationExitInfo.reason == ApplicationExitInfo.REASON_ANR &&
                    applicationExitInfo.timestamp >= suspiciousLog.time &&
                    applicationExitInfo.timestamp < suspiciousLog.time + timeDiffTolerance &&
                    applicationExitInfo.pid == suspiciousInfo.pid
                ) {
                    innerLogger.i("Last exit info matches saved suspicious anr!")
                    anrListener.onSuspiciousTurnConfirmed(suspiciousLog)
                    // Clears the entry for that process name so the log is sent once.
                    StorageAdapter.commitSuspiciousAnr(
                        null,
                        applicationExitInfo.processName
                    )
                }
            }
        } catch (t: Throwable) {
            innerLogger.w("checkLastExitInfo error", t)
        }
    }

    /**
     * Returns true when the service is missing, false when the query throws or yields null,
     * otherwise whether any listed process is NOT_RESPONDING.
     */
    internal fun isProcessNotResponding(): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
            ?: return true

        val processesInErrorState: List<ActivityManager.ProcessErrorStateInfo>? = try {
            manager.processesInErrorState
        } catch (e: Throwable) {
            innerLogger.e(
                "Error getting ActivityManager#getProcessesInErrorState.",
                e
            )
            return false
        }
        return processesInErrorState?.any { it.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING } ?: false
    }

    internal fun removeCurrentProcessSuspiciousAnr() {
        innerLogger.i("removeCurrentProcessSuspiciousAnr")
        // Below Android R, saved stalls are left in place.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return
        }
        StorageAdapter.commitSuspiciousAnr(null)
    }

    /**
     * Called on the watchdog thread: onSuspiciousAnr per unconfirmed stall cycle,
     * onAppNotResponding once per confirmed stall, onSuspiciousTurnConfirmed per saved log matched
     * to a recorded ANR exit.
     */
    interface AnrListener {
        fun onAppNotResponding(error: AnrException)

        fun onSuspiciousAnr(error: AnrException)

        fun onSuspiciousTurnConfirmed(suspiciousAnr: Log2)
    }

    internal companion object {
        /**
         * Ten minutes in milliseconds after a saved log's time in which an ANR exit still matches
         * it.
         */
        const val timeDiffTolerance = 600000L
    }
}
