package com.navercorp.ntracker.ntrackersdk

/**
 * Options given to configure: what the tracker collects besides the app's own events.
 */
enum class CollectOption {
    COLLECT_IAB,
    DISABLE_ADID,
    DISABLE_APP_LIFECYCLE,
    COLLECT_SCREEN_LIFECYCLE
}

typealias LoggingOption = CollectOption
