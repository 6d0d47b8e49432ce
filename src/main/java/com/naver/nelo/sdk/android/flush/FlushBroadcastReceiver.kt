/*
 * Routes flush requests through a broadcast. sendFlush and sendFlushDelay broadcast an intent
 * carrying a message extra, and onReceive maps that extra to EventFlusher.flush or
 * EventFlusher.flushDelay. The receiver registers itself in its initializer, and only in the main
 * process, so only that process handles the requests. lastFlushTime is set after each send and
 * throttles sendFlushDelay against LoggerConfig.flushInterval.
 */
package com.naver.nelo.sdk.android.flush

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.naver.nelo.sdk.android.AppLogger
import com.naver.nelo.sdk.android.utils.AppInfoUtils
import com.naver.nelo.sdk.android.utils.innerLogger
import sdk.config.LoggerConfig

@SuppressLint("StaticFieldLeak")
object FlushBroadcastReceiver: BroadcastReceiver() {
    /**
     * Set from AppLogger.context in init and used by both send methods to broadcast.
     */
    private lateinit var mContext: Context

    init{
        try {
            mContext = AppLogger.context
            if(AppInfoUtils.isMainProcess(mContext)) {
                val filter = IntentFilter()
                filter.addAction(ACTION_FLUSH)
                mContext.registerReceiver(this, filter)
            }
        }catch(e: Throwable){
            innerLogger.w("FlushBroadcastReceiver, init error")
        }
    }

    private const val ACTION_FLUSH = "com.naver.nelo.sdk.android.flush"
    private const val EXTRA_MSG = "MSG"
    @Volatile private var lastFlushTime:Long = 0


    override fun onReceive(context: Context, intent: Intent) {
        // An intent with no extras, or with any other message, matches neither branch and is
        // ignored.
        if (intent.extras?.get(EXTRA_MSG) == EventFlusher.MSG_FLUSH) {

            // 전체 로그 전송
            EventFlusher.flush()
        } else if (intent.extras?.get(EXTRA_MSG) == EventFlusher.MSG_FLUSH_DELAY) {

            // Delay된 로그 전송
            EventFlusher.flushDelay()
        }
    }

    internal fun sendFlush() {
        val intent = Intent()
        intent.action = ACTION_FLUSH
        intent.putExtra(EXTRA_MSG, EventFlusher.MSG_FLUSH)
        mContext.sendBroadcast(intent)
        lastFlushTime = System.currentTimeMillis();
    }

    // 일정 시간 내에 전송 요청이 여러 번 일어날 경우 맨 처음 하나만 처리하고 나머지는 무시
    internal fun sendFlushDelay() {
        // Both values are in milliseconds. Example: with flushInterval 5000 and a last send at
        // 10000, a call at 12000 returns early and a call at 15000 sends. sendFlush also updates
        // lastFlushTime, so a full flush suppresses delayed ones within the same window.
        if (System.currentTimeMillis() - lastFlushTime < LoggerConfig.flushInterval) {
            return
        }
        val intent = Intent()
        intent.action = ACTION_FLUSH
        intent.putExtra(EXTRA_MSG, EventFlusher.MSG_FLUSH_DELAY)
        mContext.sendBroadcast(intent)
        lastFlushTime = System.currentTimeMillis();
    }

    /**
     * Has no body; calling it only forces the initializer to run and register the receiver.
     */
    fun init() {}
}
