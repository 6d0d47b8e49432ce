package webclient

import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.navercorp.nid.browser.NidWebBrowserActivity

/**
 * The in-app browser's chrome client: page progress on the loading bar, and file choosers answered
 * through the browser's onActivityResult (request 1101).
 */
internal class NidBrowserWebChromeClient(
    private val activity: NidWebBrowserActivity,
) : WebChromeClient() {
    override fun onProgressChanged(view: WebView, newProgress: Int) {
        activity.setLoadingBarProgress(newProgress)
    }

    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>?>,
        fileChooserParams: FileChooserParams,
    ): Boolean {
        // A chooser still pending is answered with nothing before it is replaced.
        activity.filePathCallbackUpperLollipop?.onReceiveValue(null)
        activity.filePathCallbackUpperLollipop = filePathCallback
        val intent = Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*")
        activity.startActivityForResult(Intent.createChooser(intent, null), 1101)
        return true
    }
}
