/*
 * Signals request start to the common callback and ignores a null callback.
 */
package com.navercorp.nid.login.network.repository

import com.navercorp.nid.login.api.callback.CommonConnectionCallBack

internal fun requestStartNotifier4(callback: CommonConnectionCallBack?) {
    callback?.onRequestStart()
}
