package com.naver.nelo.sdk.android.anr

import android.os.Process
import com.naver.nelo.sdk.android.AppLogger
import com.naver.nelo.sdk.android.buffer.StorageAdapter
import com.naver.nelo.sdk.android.flush.EventFlusher
import com.naver.nelo.sdk.android.log.Log2
import com.naver.nelo.sdk.android.utils.SdkUtil
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Routes each watchdog callback one to one onto the detector's matching function.
 */
internal object AnrDetector {
    private val started = AtomicBoolean(false)

    /**
     * Starts the watchdog once per process; it polls the main thread every 5000 ms.
     */
    fun init() {
        if (started.compareAndSet(false, true)) {
            AnrWatchdog(5000L, false, AnrListenerForwarder(), SdkUtil.innerLogger, AppLogger.context).start()
        }
    }

    // A confirmed ANR is logged at once.
    fun reportAnr(error: AnrException) {
        AppLogger.get().handleAnr(error)
    }

    // A stall not yet confirmed by the system is kept, with this pid, for checkLastExitInfo.
    fun reportSuspiciousAnr(error: AnrException) {
        StorageAdapter.commitSuspiciousAnr(SuspiciousAnrInfo(AppLogger.get().generateAnrLog(error), Process.myPid()))
    }

    // A kept stall that the system recorded as an ANR exit is sent now.
    fun confirmSuspiciousAnr(suspiciousAnr: Log2) {
        EventFlusher.enqueueEventMessage(suspiciousAnr)
    }

    // Forwards watchdog callbacks to the detector
    class AnrListenerForwarder : AnrWatchdog.AnrListener {
        override fun onAppNotResponding(error: AnrException) {
            reportAnr(error)
        }

        override fun onSuspiciousAnr(error: AnrException) {
            reportSuspiciousAnr(error)
        }

        /**
         * Called only when a saved suspicious log matches a recorded ANR exit of the same process.
         */
        override fun onSuspiciousTurnConfirmed(suspiciousAnr: Log2) {
            confirmSuspiciousAnr(suspiciousAnr)
        }
    }
}
