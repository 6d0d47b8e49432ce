package com.navercorp.nid.login.api

import android.os.AsyncTask
import java.util.Collections
import java.util.concurrent.Callable

/**
 * The SDK's background requests: each runs a callable as an AsyncTask and is tracked until it
 * ends, so it can be cancelled and asked about.
 */
object CommonConnection {
    private val running: MutableSet<AsyncExecutor<*>> = Collections.synchronizedSet(HashSet())

    /**
     * Cancels every request still running.
     */
    @JvmStatic
    fun cancel() {
        running.toList().forEach { it.cancel(true) }
    }

    @JvmStatic
    fun isBusy(): Boolean = running.isNotEmpty()

    @Suppress("DEPRECATION")
    class AsyncExecutor<T> : AsyncTask<Void, Void, T?>() {
        private var callable: Callable<T>? = null

        fun setCallable(callable: Callable<T>): AsyncExecutor<T> {
            this.callable = callable
            return this
        }

        override fun onPreExecute() {
            running.add(this)
        }

        override fun doInBackground(vararg params: Void?): T? {
            try {
                return callable?.call()
            } finally {
                running.remove(this)
            }
        }

        override fun onCancelled(result: T?) {
            running.remove(this)
        }
    }
}
