package com.naver.nelo.sdk.android.anr

import com.naver.nelo.sdk.android.log.Log2

/**
 * Routes each watchdog callback one to one onto the detector's matching function.
 */
internal object AnrDetector {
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
