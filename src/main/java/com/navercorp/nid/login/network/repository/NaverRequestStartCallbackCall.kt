/*
 * Tells an optional connection callback that the request identified by requestId has started; a
 * null callback makes this a no-op.
 */
package com.navercorp.nid.login.network.repository

import com.navercorp.nid.login.api.callback.NaverLoginConnectionCallBack

internal class NaverRequestStartCallbackCall(
    private val callback: NaverLoginConnectionCallBack?,
    private val requestId: String,
) {
    suspend operator fun invoke() {
        callback?.onRequestStart(
            null,
            requestId
        )
    }
}
