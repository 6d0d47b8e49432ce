package com.naver.nelo.sdk.android.crash

/**
 * Called by CrashHandler with the uncaught throwable before the crash is reported.
 */
interface CrashCallback {
    fun beforeSendNeloCrash(throwable: Throwable)
}
