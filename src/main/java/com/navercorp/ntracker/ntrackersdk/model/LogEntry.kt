/*
 * Wraps one stored JSON log payload with its timestamp, storage id and retry flag, and turns
 * batches of them into a JSON array for sending. Both factories return null for empty or oversized
 * data. toJSONArray parses each payload, stamps it with a shared send time and tags events of
 * retried entries. It also marks unusable entries dirty so that later batches skip them.
 */
package com.navercorp.ntracker.ntrackersdk.model

import com.navercorp.ntracker.ntrackersdk.util.NTrackerLog
import org.json.JSONArray
import org.json.JSONObject
import java.nio.charset.Charset

class LogEntry private constructor(val timestamp: Long, private val jsonData: String, @Volatile var entryId: Long, var failed: Boolean = false) {
    /**
     * Set only by toJSONArray when a payload cannot be parsed or is empty; once true, the entry is
     * left out of every later array.
     */
    @Volatile
    var isDirty = false
        private set

    /**
     * Entries built from raw bytes get id -1, so they count as not inserted until an id of 0 or
     * more is assigned.
     */
    val isInserted: Boolean
        get() = entryId > -1

    fun jsonString(): String = jsonData

    companion object {
        private val TAG = LogEntry::class.java.simpleName

        const val MAX_ENTRY_DATA_SIZE = 100 * 1024
        val CHARSET = Charset.forName("utf-8")

        fun create(bytes: ByteArray?): LogEntry? {
            when {
                bytes == null -> NTrackerLog.d(TAG, "bytes is null.")
                // The limit is checked on byte count here but on character count in the String
                // overload, so multibyte text is measured differently by the two factories.
                bytes.size > MAX_ENTRY_DATA_SIZE -> NTrackerLog.d(TAG, "bytes is too long.")
                else -> return create(System.currentTimeMillis(), String(bytes, CHARSET), -1, false)
            }

            return null
        }

        fun create(timestamp: Long, data: String?, entryId: Long, failed: Boolean): LogEntry? {
            when {
                data == null || data.isEmpty() -> NTrackerLog.d(TAG, "data is empty.")
                data.length > MAX_ENTRY_DATA_SIZE -> NTrackerLog.d(TAG, "bytes is too long.")
                else -> return LogEntry(timestamp, data, entryId, failed)
            }

            return null
        }

        fun toJSONArray(entries: List<LogEntry>): JSONArray {
            val result = JSONArray()
            // One send time is computed per call, so every object in the batch carries the same
            // send_ts.
            val now = Math.max(System.currentTimeMillis(), 2222222222L)

            for (entry in entries) {
                if (entry.isDirty) {
                    continue
                }

                val str = entry.jsonString()
                try {
                    val obj = JSONObject(str)

                    if (obj.length() <= 0) {
                        val msg = "entry object is invalid."
                        // invalid entry must be dropped.
                        entry.isDirty = true
                        NTrackerLog.e(TAG, msg)

                    } else {
                        obj.put("send_ts", now)

                        if (entry.failed) {
                            // If evts is missing or is not an array, this line throws and the
                            // catch below marks the entry dirty.
                            val events = obj.get("evts") as JSONArray
                            for (i in 0 until events.length()) {
                                val event = events.getJSONObject(i)
                                event.put("nlog_retry", 1)
                            }
                        }

                        result.put(obj)
                    }
                } catch (e: Exception) {
                    // returned bytes are invalid. let drop them.
                    entry.isDirty = true
                    NTrackerLog.w(TAG, "invalid bytes of event received. ignore it.", e)
                }

            }

            NTrackerLog.d(TAG, "toJSONArray : ${result.length()}")

            return result
        }
    }

}
