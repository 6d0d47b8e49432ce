/*
 * Tells the optional connection callback that a login of the given type has started, with empty
 * content; a null callback does nothing.
 */
package com.navercorp.nid.login.network.repository

import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.callback.NaverLoginConnectionCallBack

class LoginStartCallbackTask(
    private val callBack: NaverLoginConnectionCallBack?,
    private val loginType: LoginType
) {
    suspend operator fun invoke() {
        callBack?.onRequestStart(loginType = loginType, content = "")
    }
}
