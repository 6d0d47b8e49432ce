package urlmatch

import com.navercorp.nid.webkit.PageLoadState

/**
 * Told each change of a web view's page load state, with the page's progress in percent.
 */
interface LoadingStateListener {
    fun onStateChanged(url: String, state: PageLoadState, progress: Int)
}
