package com.navercorp.nid.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Runs the listener at most once per interval (ms): a call while the flag is down is dropped.
 */
class ThrottleUtil(
    internal val interval: Long,
    private val listener: EventListener,
) {
    internal var throttleFlag = true

    fun invoke() {
        if (!throttleFlag) return
        throttleFlag = false
        listener.invoke()
        CoroutineScope(Dispatchers.Main).launch { resetThrottleOnDelay() }
    }
}
