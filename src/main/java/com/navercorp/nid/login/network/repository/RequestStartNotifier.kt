/*
 * Tells the callback, if one is given, that a login request for this type and id is starting.
 */
package com.navercorp.nid.login.network.repository

import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.callback.NaverLoginConnectionCallBack

internal suspend fun requestStartNotifier(callback: NaverLoginConnectionCallBack?, type: LoginType, id: String) {
    callback?.onRequestStart(type, id)
}
