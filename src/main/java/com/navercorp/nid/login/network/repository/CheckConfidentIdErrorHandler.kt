/*
 * Holds a failure and, when run, passes it to the callback's onExceptionOccurred; without a
 * callback nothing happens.
 */
package com.navercorp.nid.login.network.repository

import com.navercorp.nid.login.network.callback.NidCheckConfidentIdCallback

internal class CheckConfidentIdErrorHandler(
    private val callback: NidCheckConfidentIdCallback?,
    private val exception: Throwable
) {

    fun run() {
        callback?.onExceptionOccurred(exception)
    }
}
