/*
 * Wraps android.util.Log and prefixes every tag with "NTracker.", as in "NTracker.LogTableStore".
 * The always and e methods log every time. The w, i, v and d methods log only after
 * setDebug(true); otherwise they return 0 without calling Log, matching the Int that Log's methods
 * return.
 */
package com.navercorp.ntracker.ntrackersdk.util

import android.util.Log

object NTrackerLog {
    private var debugEnabled = false

    fun always(tag: String, msg: String) = Log.i("NTracker.$tag", msg)
    fun e(tag: String, msg: String) = Log.e("NTracker.$tag", msg)
    fun w(tag: String?, msg: String) = if (debugEnabled) Log.w("NTracker.$tag", msg) else 0
    fun i(tag: String?, msg: String) = if (debugEnabled) Log.i("NTracker.$tag", msg) else 0
    fun v(tag: String, msg: String) = if (debugEnabled) Log.v("NTracker.$tag", msg) else 0
    fun d(tag: String?, msg: String) = if (debugEnabled) Log.d("NTracker.$tag", msg) else 0

    fun isEnabled() = debugEnabled

    /**
     * A null argument throws from the !! instead of leaving the flag unchanged.
     */
    fun setDebug(debug: Boolean?) {
        debugEnabled = debug!!
    }

    fun e(tag: String, msg: String, tr: Exception) = Log.e("NTracker.$tag", msg, tr)
    fun w(tag: String?, msg: String, tr: Exception) = if (debugEnabled) Log.w("NTracker.$tag", msg, tr) else 0
    fun i(tag: String?, msg: String, tr: Exception) = if (debugEnabled) Log.i("NTracker.$tag", msg, tr) else 0
    fun v(tag: String, msg: String, tr: Exception) = if (debugEnabled) Log.v("NTracker.$tag", msg, tr) else 0
    fun d(tag: String?, msg: String, tr: Exception) = if (debugEnabled) Log.d("NTracker.$tag", msg, tr) else 0
}
