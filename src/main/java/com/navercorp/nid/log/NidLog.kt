package com.navercorp.nid.log

import android.util.Log
import androidx.annotation.Keep

/**
 * The SDK's log: every line goes to android.util.Log under "prefix tag".
 */
@Keep
object NidLog {
    private var prefix = ""

    @JvmStatic
    fun init() {
        prefix = ""
    }

    @JvmStatic
    fun setPrefix(prefix: String) {
        this.prefix = "$prefix "
    }

    @JvmStatic
    fun d(tag: String, message: String?) {
        Log.d(prefix + tag, message ?: "null")
    }

    @JvmStatic
    fun i(tag: String, message: String?) {
        Log.i(prefix + tag, message ?: "null")
    }

    @JvmStatic
    fun w(tag: String, message: String?) {
        Log.w(prefix + tag, message ?: "null")
    }

    @JvmStatic
    fun w(tag: String, throwable: Throwable) {
        Log.w(prefix + tag, throwable)
    }

    @JvmStatic
    fun e(tag: String, message: String?) {
        Log.e(prefix + tag, message ?: "null")
    }

    @JvmStatic
    fun e(tag: String, throwable: Throwable) {
        Log.e(prefix + tag, throwable.toString(), throwable)
    }
}
