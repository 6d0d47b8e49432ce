package com.navercorp.ntracker.ntrackersdk

/**
 * The kind of screen a lifecycle event is about; value is sent as screen_type.
 */
enum class TrackingTarget(val value: String) {
    ACTIVITY("activity"),
    FRAGMENT("fragment")
}
