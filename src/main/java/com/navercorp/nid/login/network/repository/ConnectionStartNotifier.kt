/*
 * Tells the optional connection callback that a request is starting, with the login type and
 * client id; a null callback does nothing.
 */
package com.navercorp.nid.login.network.repository

import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.callback.NaverLoginConnectionCallBack

class ConnectionStartNotifier(
    private val callback: NaverLoginConnectionCallBack?,
    private val loginType: LoginType,
    private val clientId: String,
) {
    suspend fun start() {
        callback?.onRequestStart(loginType, clientId)
    }
}
