package com.navercorp.nid.login.network.repository

import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.callback.NaverLoginConnectionCallBack

// Notifies the login connection callback that a request is starting.
internal fun notifyRequestStart(
    callback: NaverLoginConnectionCallBack?,
    loginType: LoginType,
    sessionId: String,
) {
    // With a null callback this does nothing, and no other listener is told.
    callback?.onRequestStart(loginType, sessionId)
}
