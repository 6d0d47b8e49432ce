/*
 * Builds the key-value payloads for app lifecycle log events: app open, heartbeat, session start
 * and end, and screen start and end. Each sealed subclass holds the values captured for one event
 * and turns them into a map in getData. Every map has a "type" from EventType and "nlog_send_type"
 * of 1. Optional values become nullable pairs that listOfNotNull filters out before toMap, so a
 * missing value drops its key instead of sending null.
 */
package nlog

import com.navercorp.ntracker.ntrackersdk.NTrackerContext
import com.navercorp.ntracker.ntrackersdk.ScreenInfo as Screen
import com.navercorp.ntracker.ntrackersdk.model.PreviousSessionInfo

/**
 * Sealed, so the six data classes below are the only lifecycle event kinds, and a when over them
 * can be exhaustive.
 */
sealed class NLogLifecycle : NLog() {
    /**
     * `app_open` 로그.
     */
    data class AppOpen(
        val installReferrerUrl: String?, // Install referrer url.
        val clickTs: Long, // timestamp of click
        val installTs: Long // timestamp of install
    ) : NLogLifecycle() {
        /**
         * Device fields are read from the shared NTrackerContext when this runs, not when the
         * event is created. With a null installReferrerUrl, the map has seven keys plus any known
         * previous versions, and clickTs and installTs are not sent at all.
         */
        override fun getData(): Map<String, Any> {
            val context = NTrackerContext.instance
            val deviceInfo = context.deviceInfo

            return listOfNotNull(
                "type" to EventType.APP_OPEN.type,
                "nlog_send_type" to 1,

                "storage_size" to deviceInfo.storageSize,
                "last_boot_ts" to deviceInfo.bootTime,

                "build" to deviceInfo.appVersionCode,
                "os_build" to deviceInfo.platformBuildID,
                "bundle_id" to deviceInfo.packageName,

                // 없을수도 있음
                deviceInfo.previousEnvInfo.appVersion?.let { "prev_app_ver" to it },
                deviceInfo.previousEnvInfo.osVersion?.let { "prev_os_ver" to it },
                installReferrerUrl?.let {
                    "install_ref" to mapOf(
                        "url" to it,
                        "click_ts" to clickTs,
                        "install_ts" to installTs
                    )
                }
            ).toMap()
        }
    }

    /**
     * `heartbeat` 로그.
     */
    data class Heartbeat(
        val previousAppVersion: String?, // 이전 앱버전.
    ) : NLogLifecycle() {
        override fun getData(): Map<String, Any> {
            // Yields two keys, or three when previousAppVersion is non-null.
            return listOfNotNull(
                "type" to EventType.HEARTBEAT.type,
                "nlog_send_type" to 1,
                // 없을수도 있음
                previousAppVersion?.let { "prev_app_ver" to it }
            ).toMap()
        }
    }

    /**
     * `session_start` 로그.
     */
    data class SessionStart(
        val screenName: String,
        val prevSessionInfo: PreviousSessionInfo?, // 이전 세션도 전달
    ) : NLogLifecycle() {
        override fun getData(): Map<String, Any> {
            // All four prev_ fields come from the same prevSessionInfo, so they are sent together
            // or not at all. With null info, only type, nlog_send_type and screen_name remain.
            return listOfNotNull(
                "type" to EventType.SESSION_START.type,
                "nlog_send_type" to 1,
                "screen_name" to screenName,

                // 이번 세션 이전 세션정보
                prevSessionInfo?.let { "prev_session_id" to it.sessionID },
                prevSessionInfo?.let { "prev_evt_ts" to it.endTime },
                prevSessionInfo?.let { "prev_duration" to it.duration },
                prevSessionInfo?.let { "prev_evt_type" to it.type.info },
            ).toMap()
        }
    }

    /**
     * `session_end` 로그.
     */
    data class SessionEnd(
        val duration: Long,
        val heartbeatCount: Int,
        val screenName: String,
    ) : NLogLifecycle() {
        override fun getData(): Map<String, Any> {
            // Every value here is non-null, so mapOf is used directly and the map always holds the
            // same four keys.
            return mapOf(
                "type" to EventType.SESSION_END.type,
                "nlog_send_type" to 1,
                "heartbeat_cnt" to heartbeatCount,
                "session_duration" to duration,

                "screen_name" to screenName,
            )
        }
    }

    /**
     * `screen_start` 로그.
     */
    data class ScreenStart(
        val screenInfo: Screen,
    ) : NLogLifecycle() {
        override fun getData(): Map<String, Any> {
            // parent_name and parent_id are checked separately, so one can appear without the
            // other. The parent id is sent as an Int through toInt().
            return listOfNotNull(
                "type" to EventType.SCREEN_START.type,
                "nlog_send_type" to 1,
                "screen_name" to screenInfo.screenName,
                "screen_id" to screenInfo.instanceId,
                "screen_type" to screenInfo.type.value,

                screenInfo.parentScreenName?.let { "parent_name" to it },
                screenInfo.parentInstanceId?.let { "parent_id" to it.toInt() },
            ).toMap()
        }
    }

    /**
     * `screen_end` 로그.
     */
    data class ScreenStop(
        val screenInfo: Screen,
        val duration: Long,
    ) : NLogLifecycle() {
        override fun getData(): Map<String, Any> {
            // Carries the same keys as ScreenStart plus screen_duration, under
            // EventType.SCREEN_END.
            return listOfNotNull(
                "type" to EventType.SCREEN_END.type,
                "nlog_send_type" to 1,
                "screen_name" to screenInfo.screenName,
                "screen_id" to screenInfo.instanceId,
                "screen_type" to screenInfo.type.value,
                "screen_duration" to duration,

                screenInfo.parentScreenName?.let { "parent_name" to it },
                screenInfo.parentInstanceId?.let { "parent_id" to it.toInt() },
            ).toMap()
        }
    }
}
