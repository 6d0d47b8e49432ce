/*
 * Holds the previous session's id, end time, duration and how it ended. It converts to and from a
 * flat JSON object keyed by the constants below, and both directions return null instead of
 * throwing when conversion fails.
 */
package com.navercorp.ntracker.ntrackersdk.model

import org.json.JSONObject

data class PreviousSessionInfo(
    val sessionID: String,
    val endTime: Long,
    val duration: Long,
    val type: SessionType
) {
    enum class SessionType(val info: String) {
        SESSION_END("session_end"),
        HEARTBEAT("heartbeat")
    }

    fun toJSONString() = try {
        JSONObject(
            mapOf(
                KEY_SESSION_ID to sessionID,
                KEY_END_TIME to endTime,
                KEY_DURATION to duration,
                KEY_TYPE to type.info
            )
        ).toString()
    } catch (e: Exception) {
        null
    }

    companion object {
        const val KEY_SESSION_ID = "sessionID"
        const val KEY_END_TIME = "endTime"
        const val KEY_DURATION = "duration"
        const val KEY_TYPE = "type"

        /**
         * A missing key or a wrong value type makes a getter throw, which yields null. Any type
         * string other than session_end, whether heartbeat or an unknown word, maps to HEARTBEAT.
         */
        fun fromJSONString(string: String?) = if (string == null) null else try {
            val obj = JSONObject(string)

            PreviousSessionInfo(
                sessionID = obj.getString(KEY_SESSION_ID),
                endTime = obj.getLong(KEY_END_TIME),
                duration = obj.getLong(KEY_DURATION),
                type = obj.getString(KEY_TYPE).let {
                    when (it) {
                        SessionType.SESSION_END.info -> SessionType.SESSION_END
                        else -> SessionType.HEARTBEAT
                    }
                }
            )
        } catch (e: Exception) {
            null
        }
    }
}
