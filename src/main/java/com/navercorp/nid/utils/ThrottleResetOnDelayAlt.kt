/*
 * Behaves like resetThrottleOnDelay: after interval elapses, throttleFlag becomes true.
 */
package com.navercorp.nid.utils

import kotlinx.coroutines.delay

internal suspend fun ThrottleUtil.resetThrottleOnDelayAlt() {
    delay(interval)
    throttleFlag = true
}
