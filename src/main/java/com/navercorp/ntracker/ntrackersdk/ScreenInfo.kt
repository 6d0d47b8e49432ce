/*
 * Describes a tracked screen and its optional parent; identifier joins name and instance ID, e.g.
 * Home.3.
 */
package com.navercorp.ntracker.ntrackersdk

data class ScreenInfo (
        val screenName: String,
        val instanceId: Int,
        val type: TrackingTarget,
        val parentScreenName: String? = null,
        val parentInstanceId: Int? = null
    ) {
    val identifier get() = "$screenName.$instanceId"
}
