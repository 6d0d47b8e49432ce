package com.naver.nelo.sdk.android

/**
 * NONE sends no session events; SEND_WITH_SAVE sends them marked SessionSaved.
 */
enum class SessionMode {
    NONE,
    SEND_WITH_SAVE
}
