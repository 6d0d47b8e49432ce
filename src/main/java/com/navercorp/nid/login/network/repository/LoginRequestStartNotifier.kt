/*
 * Reports the start of a login request, with its login type and service name, to the callback;
 * nothing happens when the callback is null.
 */
package com.navercorp.nid.login.network.repository

import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.callback.NaverLoginConnectionCallBack

private class LoginRequestStartNotifier(
    private val callback: NaverLoginConnectionCallBack?,
    private val loginType: LoginType,
    private val serviceName: String,
) {
    suspend fun execute() {
        callback?.onRequestStart(loginType, serviceName)
    }
}
