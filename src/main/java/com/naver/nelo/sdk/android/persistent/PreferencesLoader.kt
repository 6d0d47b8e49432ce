/*
 * Opens a SharedPreferences file off the calling thread: loadPreferences queues the lookup on this
 * instance's worker thread and returns the pending task at once, and any caller of its get blocks
 * until the file is open.
 */
package com.naver.nelo.sdk.android.persistent

import android.content.Context
import android.content.SharedPreferences

import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.FutureTask

class PreferencesLoader {
    /**
     * Each PreferencesLoader starts its own worker thread, and tasks on it run one at a time in
     * submission order.
     */
    private val executor: Executor = Executors.newSingleThreadExecutor()

    fun loadPreferences(
        context: Context, prefsName: String?
    ): Future<SharedPreferences> {
        val task: FutureTask<SharedPreferences> = FutureTask<SharedPreferences>(
            PreferencesCallable(context, prefsName)
        )
        executor.execute(task)
        return task
    }

    private class PreferencesCallable(private val context: Context, private val prefsName: String?) :
        Callable<SharedPreferences> {
        override fun call(): SharedPreferences {
            return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
        }
    }
}
