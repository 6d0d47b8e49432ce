package com.navercorp.nid.utils

/**
 * An event handler that ThrottleUtil runs.
 */
interface EventListener {
    fun invoke()
}
