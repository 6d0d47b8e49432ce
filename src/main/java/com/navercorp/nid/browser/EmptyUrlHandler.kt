/*
 * Does nothing for any matched URL and always returns false.
 */
package com.navercorp.nid.browser

import urlmatch.UrlMatchCallback

class EmptyUrlHandler : UrlMatchCallback {
    override fun onMatchedUrl(url: String): Boolean = false
}
