/*
 * Creates threads that all carry the single given name and report any exception escaping their
 * runnable to the inner logger at error level.
 */
package com.naver.nelo.sdk.android.buffer

import com.naver.nelo.sdk.android.utils.SdkUtil
import java.util.concurrent.ThreadFactory

internal class NamedThreadFactory(private val name: String) : ThreadFactory {
    override fun newThread(r: Runnable): Thread {
        val thread = Thread(r, name)
        thread.uncaughtExceptionHandler = UncaughtHandler()
        return thread
    }

    private class UncaughtHandler : Thread.UncaughtExceptionHandler {
        override fun uncaughtException(thread: Thread, throwable: Throwable) {
            SdkUtil.innerLogger.e("ThreadPoolException: thread = $thread", throwable)
        }
    }
}
