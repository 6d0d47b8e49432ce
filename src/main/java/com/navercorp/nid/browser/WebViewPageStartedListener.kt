/*
 * Reacts to page loading state changes by storing the URL on the web view base.
 */
package com.navercorp.nid.browser

import com.navercorp.nid.webkit.PageLoadState
import urlmatch.LoadingStateListener

class WebViewPageStartedListener(
    private val webViewBase: XwhaleWebViewBase
) : LoadingStateListener {

    override fun onStateChanged(url: String, state: PageLoadState, progress: Int) {
        // Only PageStarted stores the URL; other states and the progress value are ignored, so the
        // stored URL is that of the page most recently started.
        when(state) {
            PageLoadState.PageStarted -> {
                webViewBase.setURL(url)
            }

            else -> {
                // DO nothing
            }
        }
    }
}
