/*
 * Captures recent Android logcat output as text, trimmed from the front to a character budget.
 * getLogcatEvents and getLogcatMain run logcat on the events or main buffer, and
 * readLogcatFromStream collects the output. The ForLog and ForCrash wrappers fix the line count at
 * 500 and the budget at 30 KB or 96 KB. Failures are logged and return "-", which is also the
 * result for empty output.
 */
package com.naver.nelo.sdk.android.utils

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

object LogcatReader {
    private const val MAX_LINES = 500
    private const val CRASH_LOG_BYTES = 96 * 1024L
    private const val LOG_BYTES = 30 * 1024L

    private fun removeFirstLine(stringBuilder: StringBuilder) {
        val index = stringBuilder.indexOf("\n")
        if (index != -1) {
            stringBuilder.delete(0, index + 1)
        } else {
            stringBuilder.setLength(0)
        }
    }

    internal fun getLogcatEvents(lines: Int, bytes: Long): String {
        var process: Process? = null
        try {
            // -d dumps the buffer and exits, -t keeps only the last lines entries, and *:D keeps
            // debug priority and above. The process is destroyed in finally after reading.
            process = Runtime.getRuntime().exec("logcat -b events -d -v threadtime -t $lines *:D")
            val inputStream = process.inputStream
            return readLogcatFromStream(inputStream, bytes)
        } catch (ex: Exception) {
            SdkUtil.innerLogger.w("getLogcatEvents error", ex)
        } finally {
            process?.destroy()
        }
        return "-"
    }

    internal fun getLogcatEventsForLog(): String {
        return getLogcatEvents(MAX_LINES, LOG_BYTES)
    }

    internal fun getLogcatMain(lines: Int, bytes: Long): String {
        var process: Process? = null
        try {
            process = Runtime.getRuntime().exec("logcat -b main -d -v threadtime -t $lines *:D")
            val inputStream = process.inputStream
            return readLogcatFromStream(inputStream, bytes)
        } catch (ex: Exception) {
            SdkUtil.innerLogger.w("getLogcatMain error", ex)
        } finally {
            process?.destroy()
        }
        return "-"
    }

    internal fun getLogcatMainForCrash(): String {
        return getLogcatMain(MAX_LINES, CRASH_LOG_BYTES)
    }

    internal fun getLogcatMainForLog(): String {
        return getLogcatMain(MAX_LINES, LOG_BYTES)
    }

    @Throws(IOException::class)
    internal fun readLogcatFromStream(inputStream: InputStream, bytes: Long): String {
        inputStream.use { inStream ->
            InputStreamReader(inStream).use { `is` ->
                BufferedReader(`is`).use { br ->
                    val stringBuilder = StringBuilder()
                    var firstLine = true
                    var received: String?
                    while (br.readLine().also { received = it } != null) {
                        if (firstLine) {
                            firstLine = false
                        } else {
                            stringBuilder.append("\n")
                        }
                        stringBuilder.append(received)
                        // The oldest whole lines are dropped until the text fits, which keeps the
                        // newest tail. With a limit of 10, "aaaa\nbbbb" plus "cc" becomes
                        // "bbbb\ncc". The limit counts characters, and a single line longer than
                        // the limit clears everything.
                        while (stringBuilder.length > bytes) {
                            removeFirstLine(stringBuilder)
                        }
                    }
                    return if (stringBuilder.isNotEmpty()) {
                        stringBuilder.toString()
                    } else {
                        "-"
                    }
                }
            }
        }
    }

}
