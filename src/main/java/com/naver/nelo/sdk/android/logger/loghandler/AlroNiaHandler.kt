/*
 * Turns log calls into queued log events that carry a shared set of attributes, and builds crash,
 * ANR and session events from the same attributes. Ordinary and session logs are snapshotted under
 * this instance's lock and handed to TrackEventQueue as tasks. Crash and ANR events are generated
 * at once on the calling thread and put straight into EventFlusher. Two attribute maps are kept:
 * attributesPre, which wins when a key is in both, and attributesToAdd for custom keys, plus a set
 * of removed keys that is passed with every event. The log and attribute methods catch their own
 * errors and report them through innerLogger; the crash and ANR paths do not.
 */
package com.naver.nelo.sdk.android.logger.loghandler

import com.naver.nelo.sdk.android.LogLevel
import com.naver.nelo.sdk.android.SessionMode
import com.naver.nelo.sdk.android.buffer.LogRunnable
import com.naver.nelo.sdk.android.buffer.TrackEventQueue
import com.naver.nelo.sdk.android.flush.EventFlusher
import com.naver.nelo.sdk.android.log.BasicInfoManager
import com.naver.nelo.sdk.android.log.Log2
import com.naver.nelo.sdk.android.log.LogGenerator
import com.naver.nelo.sdk.android.log.LogType
import com.naver.nelo.sdk.android.utils.innerLogger
import java.util.concurrent.ConcurrentHashMap

/**
 * Attribute changes and the snapshots taken for events all run under this instance's lock, so a
 * snapshot never sees half of an add or remove. When delegate is set, it receives each handleLog
 * call before this handler applies its own level filter.
 */
class AlroNiaHandler internal constructor(
    internal val reportServer: String,
    private var logLevel: LogLevel = LogLevel.DEBUG,
    private val attributesPre: ConcurrentHashMap<String, Any> = ConcurrentHashMap(),
    private val attributesToAdd: ConcurrentHashMap<String, Any> = ConcurrentHashMap(),
    private val attributesToRemove: MutableSet<String>,
    internal val sessionMode: SessionMode = SessionMode.NONE,
    private val delegate: LogHandler? = null
) : LogHandler {

    override fun handleLog(
        level: LogLevel,
        message: String,
        t: Throwable?,
        localAttributes: Map<String, Any>,
        timestamp: Long?,
        urgent: Boolean
    ) {
        try {
            // The delegate gets every call, even ones this handler then drops by level, and urgent
            // is always passed to it as false.
            delegate?.handleLog(
                level,
                message,
                t,
                localAttributes,
                timestamp,
                urgent = false
            )
            synchronized(this) {
                // Levels are compared by numeric value, and a level equal to the threshold is
                // kept.
                if (level.value < this.logLevel.value) {
                    // the log's level is lower than the logger setting, ignored
                    innerLogger.w(
                        "The log's level is lower than the logger setting, ignored"
                    )
                    // Returning from inside synchronized releases the lock, and nothing is queued.
                    return
                }

                var argMessage = message
                val MAX_MESSAGE_SIZE = 500 * 1024
                // Messages longer than 512,000 characters (500 * 1024) are cut to exactly that
                // length; a 600,000-character message keeps only its first 512,000 characters.
                if (argMessage.length > MAX_MESSAGE_SIZE) {
                    argMessage = message.substring(0, MAX_MESSAGE_SIZE)
                    // The msg is too long, maximum supported length is 512,000 characters
                    innerLogger.w(
                        "The msg is too long, maximum supported length $MAX_MESSAGE_SIZE, msg Length: ${message.length}"
                    )
                }

                // With map plus the right operand wins, so for a key present in both maps the
                // attributesPre value is used. Copying here, under the lock, means later
                // addAttribute or removeAttribute calls cannot change a log that is already
                // queued.
                val mergedAttributes = (attributesToAdd + attributesPre).toMutableMap()
                val removedAttrSnapShot = attributesToRemove.toSet()

                // If BasicInfoManager has no SessionID, the !! throws, the catch below logs the
                // error, and this message is dropped.
                mergedAttributes["SessionID"] = BasicInfoManager.getAttribute("SessionID")!!

                val runnable = LogRunnable(
                    reportServer,
                    mergedAttributes,
                    removedAttrSnapShot,
                    timestamp,
                    localAttributes,
                    level,
                    argMessage,
                    t,
                    urgent
                )
                // Only the snapshot is taken on the caller's thread; turning it into an event is
                // left to the queued LogRunnable.
                TrackEventQueue.addTrackEventTask(runnable)
            }
        } catch (e: Throwable) {
            // Catching Throwable means failures in the delegate or a missing SessionID never reach
            // the caller.
            innerLogger.w("handleLog, handleLog error", e)
        }
    }

    /**
     * The interface entry point always stores the value as a custom attribute.
     */
    override fun addAttribute(key: String, value: String?) =
        addAttribute(key, value, isCustom = true)

    /**
     * Custom keys always go into attributesToAdd. Non-custom keys only touch attributesPre. A null
     * value is stored as the string "null".
     */
    fun addAttribute(key: String, value: String?, isCustom: Boolean) {
        try {
            synchronized(this) {
                val newValue = value?.toString() ?: "null"
                if (isCustom) {
                    // attributesPre wins in merges, so a key already there is overwritten as well;
                    // otherwise the new custom value would be hidden behind the old one.
                    if (attributesPre.containsKey(key)) {
                        attributesPre[key] = newValue
                    }
                    attributesToAdd[key] = newValue
                } else {
                    attributesPre[key] = newValue
                }
                // Adding a key again takes it out of the removed set, so later snapshots no longer
                // list it as removed.
                attributesToRemove.remove(key)
            }
        } catch (e: Exception) {
            innerLogger.w("addAttribute error", e)
        }
    }

    /**
     * Counts only keys in attributesToAdd; keys set with isCustom false are not included. These
     * two reads rely on ConcurrentHashMap and do not take the lock.
     */
    internal fun containsCustomAttr(key: String): Boolean = attributesToAdd.containsKey(key)

    internal fun getCustomAttrSize(): Int = attributesToAdd.size

    /**
     * The key is cleared from both maps and recorded in attributesToRemove, where it stays in
     * every later snapshot until the key is added again.
     */
    override fun removeAttribute(key: String) {
        try {
            synchronized(this) {
                attributesToAdd.remove(key)
                attributesPre.remove(key)
                attributesToRemove.add(key)
            }
        } catch (e: Exception) {
            innerLogger.w("removeAttribute error", e)
        }
    }

    /**
     * Lookup order: the key "logLevel" gives the current threshold as text, and a removed key
     * gives null even if BasicInfoManager knows it. attributesPre is checked before
     * attributesToAdd to match the merge order. Only after all of these is BasicInfoManager
     * consulted, outside the lock.
     */
    override fun getAttribute(key: String): String? {
        try {
            synchronized(this) {
                when {
                    "logLevel" == key -> return logLevel.toString()
                    attributesToRemove.contains(key) -> return null
                    attributesPre.containsKey(key) -> return attributesPre[key].toString()
                    attributesToAdd.containsKey(key) -> return attributesToAdd[key].toString()
                }
            }
            return BasicInfoManager.getAttribute(key)
        } catch (e: Exception) {
            innerLogger.w("removeAttribute error", e)
            return null
        }
    }

    /**
     * Unlike handleLog, this skips the level filter, the length cap and the queue, and puts a
     * crash event directly into EventFlusher on the calling thread.
     */
    internal fun handleCrashApi(
        message: String,
        t: Throwable?,
        localAttributes: Map<String, Any> = emptyMap()
    ) {
        synchronized(this) {
            val log =
                generateCrashLog(message, t, localAttributes)
            EventFlusher.enqueueEventMessage(log)
        }
    }

    //for ANR
    internal fun handleAnr(
        level: LogLevel,
        message: String,
        t: Throwable?,
        localAttributes: Map<String, Any>,
        timestamp: Long?
    ) {
        // The event is built and enqueued on the caller's thread; generateAnrLog takes the lock
        // itself, so this method needs none.
        val log = generateAnrLog(level, message, t, localAttributes, timestamp)

        EventFlusher.enqueueEventMessage(log)
    }

    internal fun handleSilentCrash(
        message: String,
        t: Throwable?,
        localAttributes: Map<String, Any> = emptyMap()
    ) {
        synchronized(this) {
            val log =
                generateCrashLog(message, t, localAttributes)
            EventFlusher.enqueueEventMessage(log)
            // Called after enqueueEventMessage, so the flush request comes once the crash event is
            // already in EventFlusher.
            EventFlusher.flushCrash()
        }
    }

    /**
     * Crash events always use type CRASH, level FATAL and no logTime. Unlike handleLog, no
     * SessionID is put into the attributes here.
     */
    internal fun generateCrashLog(
        message: String,
        t: Throwable?,
        localAttributes: Map<String, Any> = emptyMap()
    ): Log2 {
        synchronized(this) {
            val mergedCustomAttributes =
                (attributesToAdd.toMap() + attributesPre.toMap()).toMutableMap()
            val removedAttrSnapShot = attributesToRemove.toSet()

            return LogGenerator.generateLog(
                reportServer,
                LogType.CRASH,
                mergedCustomAttributes,
                removedAttrSnapShot,
                logTime = null,
                localAttributes = localAttributes,
                level = LogLevel.FATAL,
                message = message,
                e = t
            )
        }
    }

    /**
     * Unlike crash events, ANR events keep the caller's level and timestamp and are typed NORMAL.
     */
    internal fun generateAnrLog(
        level: LogLevel,
        message: String,
        t: Throwable?,
        localAttributes: Map<String, Any>,
        timestamp: Long?
    ): Log2 {
        synchronized(this) {
            val mergedCustomAttributes =
                (attributesToAdd.toMap() + attributesPre.toMap()).toMutableMap()
            val removedAttrSnapShot = attributesToRemove.toSet()
            return LogGenerator.generateLog(
                reportServer,
                LogType.NORMAL,
                mergedCustomAttributes,
                removedAttrSnapShot,
                logTime = timestamp,
                localAttributes = localAttributes,
                level = level,
                message = message,
                e = t
            )
        }
    }

    /**
     * Session logs skip the level filter and the length cap, but like handleLog they attach
     * SessionID and go through TrackEventQueue.
     */
    internal fun handleSessionLog(
        level: LogLevel,
        message: String,
        localAttributes: Map<String, Any>,
        timestamp: Long?
    ) {
        try {
            synchronized(this) {
                val mergedCustomAttributes =
                    (attributesToAdd.toMap() + attributesPre.toMap()).toMutableMap()
                val removedAttrSnapShot = attributesToRemove.toSet()
                mergedCustomAttributes["SessionID"] = BasicInfoManager.getAttribute("SessionID")!!

                // The runnable holds the snapshot taken under the lock, so it builds the event
                // from the attributes as they were at this call. It catches its own errors because
                // it runs when the queue executes it, outside the try around this block.
                val runnable = object : Runnable {
                    override fun run() {
                        try {
                            val eventRegulableMessage = LogGenerator.generateLog(
                                reportServer = reportServer,
                                logType = LogType.NORMAL,
                                attributesToAdd = mergedCustomAttributes,
                                attributesToRemove = removedAttrSnapShot,
                                logTime = timestamp,
                                localAttributes = localAttributes,
                                level = level,
                                message = message,
                                e = null
                            )
                            EventFlusher.enqueueEventMessage(eventRegulableMessage)
                        } catch (e: Throwable) {
                            innerLogger.w(
                                "addTrackEventTask, handleSessionLog error",
                                e
                            )
                        }
                    }
                }
                TrackEventQueue.addTrackEventTask(runnable)
            }
        } catch (e: Throwable) {
            innerLogger.w("handleSessionLog, handleSessionLog error", e)
        }
    }

    /**
     * A null level leaves the current threshold unchanged.
     */
    fun setLogLevel(level: LogLevel?) {
        if (level != null) {
            try {
                logLevel = level
            } catch (e: Exception) {
                innerLogger.w("setLogLevel, error", e)
            }
        }
    }
}
