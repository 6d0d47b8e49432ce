/*
 * Takes no action for any matched URL and always returns false.
 */
package com.navercorp.nid.browser

import urlmatch.UrlMatchCallback

class NoOpUrlHandler : UrlMatchCallback {
    override fun onMatchedUrl(url: String): Boolean = false
}
