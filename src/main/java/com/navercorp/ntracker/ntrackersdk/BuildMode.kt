package com.navercorp.ntracker.ntrackersdk

/**
 * The service's phase: DEBUG sends to the staging collector, RELEASE to the real one.
 */
enum class BuildMode {
    DEBUG,
    RELEASE
}

typealias Phase = BuildMode
