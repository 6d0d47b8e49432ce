/*
 * Keeps modal login screen state and relays its events to a NidModalViewCallback. parseIntent
 * stores the launch extras that the getters read. The event methods forward to the callback only
 * if setCallback has run, because every forward uses a safe call. An expired-token event is also
 * stored so that fetchDataWhenExpiredCase can read it back once.
 */
package com.navercorp.nid.login.ui.viewmodel

import android.content.Intent

import androidx.annotation.Keep
import androidx.lifecycle.ViewModel

import com.navercorp.nid.login.domain.vo.NidModalViewType
import com.navercorp.nid.login.referrer.NidLoginEntryPoint
import com.navercorp.nid.login.ui.modal.NidModalViewCallback
import com.navercorp.nid.webkit.WebViewHelper

@Keep
class NidModalViewActivityViewModel : ViewModel() {
    private var referrer: String? = null
    private var passedId: String? = null
    private var message: String? = null
    private var isAuthOnly: Boolean = false
    private var fullUrl: String? = null
    /**
     * These defaults match the fallbacks that parseIntent uses when an extra is absent.
     */
    private var isFinishWhenLogout: Boolean = true
    private var isFinishWhenOnPauseState: Boolean = false

    private var callback: NidModalViewCallback? = null
    var isAlreadyShowModalView = false

    fun setCallback(callback: NidModalViewCallback) {
        this.callback = callback
    }

    /**
     * Returns the values saved by onExpiredToken and then clears them, so a second call yields
     * (null, null, false). For example, after onExpiredToken("a", "m", true) the first call
     * returns ("a", "m", true).
     */
    fun fetchDataWhenExpiredCase(): Triple<String?, String?, Boolean> {
        val data = Triple(
            first = passedId,
            second = message,
            third = isAuthOnly
        )
        passedId = null
        message = null
        isAuthOnly = false
        return data
    }

    fun onTransaction(type: NidModalViewType) {
        callback?.onTransaction(type)
    }

    fun onCancel() {
        callback?.onCancel()
    }

    fun onSuccess() {
        callback?.onSuccess()
    }

    /**
     * Stores the arguments before forwarding them, so they remain available to
     * fetchDataWhenExpiredCase even when no callback is set.
     */
    fun onExpiredToken(
        passedId: String?,
        message: String?,
        isAuthOnly: Boolean
    ) {
        this.passedId = passedId
        this.message = message
        this.isAuthOnly = isAuthOnly
        callback?.onExpiredToken(
            id = passedId,
            message = message,
            isAuthOnly = isAuthOnly
        )
    }

    fun openPasskeyBridge(auth: Boolean) {
        callback?.openPasskeyBridge(auth)
    }

    fun isRealName(): Boolean {
        return WebViewHelper.isRealName(fullUrl)
    }

    /**
     * parseIntent always leaves referrer non-null, so the undefined fallback here only covers
     * calls made before parseIntent.
     */
    fun getEntryPoint() =
        if (referrer != null) {
            NidLoginEntryPoint(referrer!!)
        } else {
            NidLoginEntryPoint("undefined")
        }

    fun isModalViewFinishWhenLogout(): Boolean {
        return isFinishWhenLogout
    }

    fun isModalViewFinishWhenOnPauseState(): Boolean {
        return isFinishWhenOnPauseState
    }

    /**
     * Fills the URL, both finish flags and the referrer. A missing referrer becomes undefined, and
     * any referrer containing the host checked below is shortened to my.
     */
    fun parseIntent(intent: Intent) {
        fullUrl = intent.getStringExtra("FULL_URL")
        isFinishWhenLogout = intent.getBooleanExtra("IS_FINISH_WHEN_LOGOUT", true)
        isFinishWhenOnPauseState = intent.getBooleanExtra("finish_when_on_pause_state", false)

        referrer = intent.getStringExtra("login_referrer") ?: "undefined"

        if (referrer?.contains("my.naver.com") == true) {
            referrer = "my"
        }
    }

    companion object {
        const val TAG = "NidModalViewActivityViewModel"
    }
}
