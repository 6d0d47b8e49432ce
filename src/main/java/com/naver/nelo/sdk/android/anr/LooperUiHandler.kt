/*
 * Posts runnables to a Handler on the given looper, by default the main looper, and exposes that
 * looper's thread.
 */
package com.naver.nelo.sdk.android.anr

import android.os.Handler
import android.os.Looper
import annotations.ReflectionEntryPoint

internal class LooperUiHandler @ReflectionEntryPoint constructor(looper: Looper = Looper.getMainLooper()) : UiHandler {
    private val handler = Handler(looper)

    override fun post(runnable: Runnable) {
        handler.post(runnable)
    }

    override val thread: Thread
        get() = handler.looper.thread // it should not be null
}
