/*
 * Signals request start to the confident-id callback and does nothing when the callback is null.
 */
package com.navercorp.nid.login.network.repository

import com.navercorp.nid.login.network.callback.NidCheckConfidentIdCallback

internal fun checkConfidentIdStartNotifier(callback: NidCheckConfidentIdCallback?) {
    callback?.onRequestStart()
}
