package com.navercorp.nid.login.callback

import java.util.Locale

/**
 * Told the language picked in the language popup.
 */
fun interface NidLanguageCallback {
    fun changeLocale(locale: Locale)
}
