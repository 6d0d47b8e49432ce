package webview

import android.webkit.DownloadListener
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebViewClient

/**
 * What only the platform web view offers: its settings and clients, cache and scroll bars.
 */
interface WebViewCallbacks {
    fun clearCache(includeDiskFiles: Boolean)

    fun getSettings(): WebSettings?

    fun loadDataWithBaseURL(baseUrl: String?, data: String, mimeType: String?, encoding: String?, historyUrl: String?)

    fun resumeTimers()

    fun setDownloadListener(listener: DownloadListener?)

    fun setHorizontalScrollbarOverlay(overlay: Boolean)

    fun setVerticalScrollbarOverlay(overlay: Boolean)

    fun setWebChromeClient(client: WebChromeClient)

    fun setWebViewClient(client: WebViewClient)
}
