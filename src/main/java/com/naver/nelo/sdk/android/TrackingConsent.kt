package com.naver.nelo.sdk.android

/**
 * GRANTED stores and sends logs; NOT_GRANTED stores none and deletes those kept.
 */
enum class TrackingConsent {
    GRANTED,
    NOT_GRANTED
}
