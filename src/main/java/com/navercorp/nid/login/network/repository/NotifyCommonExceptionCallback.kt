package com.navercorp.nid.login.network.repository

import com.navercorp.nid.login.api.callback.CommonConnectionCallBack

// Forwards only actual Exceptions; other Throwables are not delivered.
internal fun notifyCommonExceptionCallback(
    throwable: Throwable,
    callback: CommonConnectionCallBack?,
) {
    // Errors such as OutOfMemoryError are not forwarded to the callback.
    if (throwable is Exception) {
        callback?.onExceptionOccured(throwable)
    }
}
