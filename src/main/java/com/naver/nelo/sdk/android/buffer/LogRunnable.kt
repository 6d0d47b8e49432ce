/*
 * Defers building one NORMAL-type log: the constructor captures every input, run() passes them to
 * LogGenerator.generateLog and hands the result to EventFlusher, and getLengthApproximate()
 * estimates size without building anything.
 */
package com.naver.nelo.sdk.android.buffer

import com.naver.nelo.sdk.android.LogLevel
import com.naver.nelo.sdk.android.flush.EventFlusher
import com.naver.nelo.sdk.android.log.LogGenerator
import com.naver.nelo.sdk.android.log.LogType
import com.naver.nelo.sdk.android.utils.SdkUtil

internal class LogRunnable(
    private val reportServer: String,
    private val copyAttrsAdd: Map<String, Any>,
    private val copyAttrsRemove: Set<String>,
    private val timestamp: Long?,
    private val localAttributes: Map<String, Any>,
    private val level: LogLevel,
    private val msg: String,
    private val throwable: Throwable?,
    private val urgent: Boolean = false
) : Runnable {
    override fun run() {
        // Any failure while generating or enqueueing is caught and logged, so this log is dropped
        // without ending the executing thread.
        try {
            val log = LogGenerator.generateLog(
                reportServer,
                LogType.NORMAL,
                copyAttrsAdd,
                copyAttrsRemove,
                timestamp,
                localAttributes,
                level, msg, throwable, urgent
            )
            EventFlusher.enqueueEventMessage(log)
        } catch (e: Throwable) {
            SdkUtil.innerLogger.w("AlroNiaRunnable, handleLog error", e)
        }
    }

    /**
     * Counts characters of keys, stringified values and the message only, ignoring the removed
     * keys, timestamp and throwable; e.g. {"a": 12} with message "hi" gives 1 + 2 + 2 = 5.
     */
    fun getLengthApproximate(): Long {
        var logLength = 0L
        for (entry in copyAttrsAdd) {
            logLength += entry.key.length
            logLength += entry.value.toString().length
        }
        for (entry in localAttributes) {
            logLength += entry.key.length
            logLength += entry.value.toString().length
        }
        logLength += msg.length
        return logLength
    }
}
