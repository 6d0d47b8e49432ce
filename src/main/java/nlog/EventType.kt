package nlog

/**
 * Lifecycle event types; type is the "type" field sent and the key of their sampling rates.
 */
enum class EventType(val type: String) {
    APP_OPEN("app_open"),
    HEARTBEAT("heartbeat"),
    SESSION_START("session_start"),
    SESSION_END("session_end"),
    SCREEN_START("screen_start"),
    SCREEN_END("screen_end")
}
