/*
 * Prints log calls to Android logcat and ignores attributes. Each message is written with a tag
 * shortened on older API levels and a priority capped at Log.ASSERT. In debug builds, the first
 * stack frame outside the logger classes is appended as a caller location. A throwable is printed
 * as a second entry holding its stack trace. setIgnoredClassNames must run before logging so that
 * the caller search skips the logger's own frames.
 */
package com.naver.nelo.sdk.android.logger.loghandler

import android.os.Build
import android.util.Log
import com.naver.nelo.sdk.android.AppLogger
import com.naver.nelo.sdk.android.LogLevel
import com.naver.nelo.sdk.android.logger.NeloLogger
import com.naver.nelo.sdk.android.logger.ToggleLogger

class LogcatLogHandler(
    private val tag: String? = null
) : LogHandler {

    private fun findCallerElement(
        elements: Array<StackTraceElement>
    ): StackTraceElement? = elements.firstOrNull { it.className !in IGNORED_CLASS_NAMES }


    /**
     * A Throwable is built only when AppLogger.isDebug is true, so other builds skip the stack
     * walk and get no caller suffix. While IGNORED_CLASS_NAMES is still empty, the frame found is
     * this method itself.
     */
    private fun captureCallerElement(): StackTraceElement? {
        if (AppLogger.isDebug) {
            val traceElements = Throwable().stackTrace
            return findCallerElement(traceElements)
        }
        return null
    }

    /**
     * Produces text such as "\t| at .onClick(MainActivity.kt:42)", or an empty string when no
     * caller was found.
     */
    private fun formatCallerElement(stackTrace: StackTraceElement?): String =
        stackTrace?.let { "\t| at .${it.methodName}(${it.fileName}:${it.lineNumber})" }.orEmpty()

    private fun resolveTag(): String {
        val tag = tag?:"[AlroNia]"
        // On API levels below Build.VERSION_CODES.N, tags are cut to 23 characters, so a
        // 30-character tag becomes its first 23.
        return if (tag.length >= MAX_TAG_LENGTH && Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            tag.substring(0, MAX_TAG_LENGTH)
        } else {
            tag
        }
    }

    override fun handleLog(
        level: LogLevel,
        message: String,
        t: Throwable?,
        localAttributes: Map<String, Any>,
        timestamp: Long?,
        urgent: Boolean
    ) {
        try {
            val caller = captureCallerElement()

            val tag = resolveTag()
            // Levels whose value is above Log.ASSERT are printed at ASSERT priority; all lower
            // values pass through unchanged.
            val priority = if (level.value > Log.ASSERT) Log.ASSERT else level.value
            // The caller suffix is added only to messages shorter than 4096 characters; longer
            // ones are printed as they are.
            if (message.length < MAX_MESSAGE_LENGTH) {
                Log.println(priority, tag, message + formatCallerElement(caller))
            } else {
                Log.println(priority, tag, message)
            }
            if (t != null) {
                Log.println(priority, tag, Log.getStackTraceString(t))
            }
        } catch (e: Throwable) {
            // The fallback report is guarded too, so a logcat failure never escapes handleLog.
            try {
                Log.w("[NeloIn]", "LogcatLogHandler error", e)
            } catch (_: Throwable) {
                //nothing
            }
        }
    }

    /**
     * Attribute calls are accepted and ignored, and getAttribute always returns null.
     */
    override fun addAttribute(key: String, value: String?) = Unit

    override fun removeAttribute(key: String) = Unit

    override fun getAttribute(key: String): String? = null

    internal companion object Companion {
        private const val MAX_TAG_LENGTH = 23
        private const val MAX_MESSAGE_LENGTH = 4096
        internal var IGNORED_CLASS_NAMES: Array<String> = emptyArray()
        /**
         * The names are filled in only when this is called. findCallerElement skips any frame
         * whose class name exactly matches one of them.
         */
        internal fun setIgnoredClassNames() {
            IGNORED_CLASS_NAMES = arrayOf(
                NeloLogger::class.java.canonicalName,
                ToggleLogger::class.java.canonicalName,
                LogHandler::class.java.canonicalName,
                LogcatLogHandler::class.java.canonicalName,
                AlroNiaHandler::class.java.canonicalName,
                NoOpLogHandler::class.java.canonicalName
            )
        }
    }
}
