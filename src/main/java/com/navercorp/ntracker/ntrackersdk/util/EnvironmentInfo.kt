/*
 * Pairs an app version and an OS version, either of which may be null.
 */
package com.navercorp.ntracker.ntrackersdk.util

data class EnvironmentInfo constructor(
    val appVersion: String?,
    val osVersion: String?
) {
    override fun toString(): String = "EnvirnomentInfo(appVersion=$appVersion, osVersion=$osVersion)"
}
