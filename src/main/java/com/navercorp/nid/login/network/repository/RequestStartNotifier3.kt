/*
 * Signals the start of a request to the callback, if one is set.
 */
package com.navercorp.nid.login.network.repository

import com.navercorp.nid.login.api.callback.CommonConnectionCallBack

private class RequestStartNotifier3(
    private val callback: CommonConnectionCallBack?,
) {
    suspend fun execute() {
        callback?.onRequestStart()
    }
}
