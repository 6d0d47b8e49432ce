/*
 * Lets the watchdog post work to the monitored thread and read that thread.
 */
package com.naver.nelo.sdk.android.anr

internal interface UiHandler {
    fun post(runnable: Runnable)

    val thread: Thread
}
