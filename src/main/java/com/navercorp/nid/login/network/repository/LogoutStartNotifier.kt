/*
 * Tells the optional connection callback that a logout for serviceId is starting. With a null
 * callback, nothing happens.
 */
package com.navercorp.nid.login.network.repository

import com.navercorp.nid.login.api.callback.NaverLoginConnectionCallBack

internal class LogoutStartNotifier(
    private val callback: NaverLoginConnectionCallBack?,
    private val serviceId: String,
) {
    suspend fun notifyStart() {
        callback?.onRequestStart(null, serviceId)
    }
}
