/*
 * Builds the delegate behind each NidWebView. A creator passed to inject is used when one is
 * present; otherwise the private default creator builds an AndroidWebViewImpl. A non-Activity
 * ContextWrapper is unwrapped to its base context before creation.
 */
package com.navercorp.nid.webkit

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import com.navercorp.nid.log.NidLog
import webview.AndroidWebViewImpl
import webview.NidWebViewDelegate

/**
 * Webview 생성하는 팩토리
 */
object NidWebViewFactory2 {
    const val TAG = "NidWebViewFactory"
    private val defaultCreator = DefaultWebViewCreator()
    private var creator : NidWebViewFactory? = null

    fun create(context : Context) : NidWebViewDelegate {
        var tmpContext = context
        // Only one level is unwrapped, and an Activity is kept as it is.
        if (context !is Activity && context is ContextWrapper) {
            tmpContext = context.baseContext
        }

        val creator = this.creator
        if (creator != null) {
            NidLog.d(TAG, "create xwhale webview")
            return creator.create(tmpContext)
        } else {
            return defaultCreator.create(tmpContext)
        }
    }

    /**
     * A later call replaces the stored creator. Only NidWebViews created afterwards use it,
     * because each view picks its delegate once.
     */
    fun inject(creator : NidWebViewFactory) {
        NidLog.d(TAG, "called inject(creator)")
        this.creator = creator
    }

    private class DefaultWebViewCreator : NidWebViewFactory {
        override fun create(context : Context) : NidWebViewDelegate {
            return AndroidWebViewImpl(context)
        }
    }
}
