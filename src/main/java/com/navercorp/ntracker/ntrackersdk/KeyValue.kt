package com.navercorp.ntracker.ntrackersdk

/**
 * One key and value added to an event's body or environment.
 */
interface KeyValue {
    val key: String
    val value: Any
}

typealias Parameter = KeyValue
