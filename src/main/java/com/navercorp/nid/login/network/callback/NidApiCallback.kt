/*
 * Base callback for login network requests, with open hooks for request start, result and
 * exception. The default bodies only write debug logs, so subclasses override the hooks they need.
 */
package com.navercorp.nid.login.network.callback

import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.network.model.NidLoginResult

open class NidApiCallback {
    companion object {
        const val TAG = "NidApiCallback"
    }

    /**
     * 네트워크 요청 시작시 호출
     **/
    open fun onRequestStart() {
        NidLog.d(TAG, "called onRequestStart()")
    }

    /**
     * 결과를 받으면 호출
     **/
    open fun onResult(result: NidLoginResult) {
        NidLog.d(TAG, "called onResult()")
        NidLog.d(TAG, "onResult() | result : $result")
    }

    /**
     * 예외 발생 시 호출
     **/
    open fun onExceptionOccurred(e: Throwable) {
        NidLog.d(TAG, "called onExceptionOccurred()")
        // Only the message is logged, and it may be null, so no stack trace is recorded.
        NidLog.d(TAG, "onExceptionOccurred() | e : ${e.message}")
    }
}
