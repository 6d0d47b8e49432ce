/*
 * Matches a URL exactly when the base's loginPlugin.isSchemeLoginConfirmUrl accepts it.
 */
package com.navercorp.nid.browser

import urlmatch.UrlPredicate

class SchemeLoginConfirmPredicate(private val base: XwhaleWebViewBase) : UrlPredicate {
    override fun predicate(url: String): Boolean {
        return base.loginPlugin.isSchemeLoginConfirmUrl(url)
    }
}
