package com.navercorp.ntracker.ntrackersdk

/**
 * An event that gives the fields it sends.
 */
interface DataProvider {
    fun data(): Map<String, Any>
}
