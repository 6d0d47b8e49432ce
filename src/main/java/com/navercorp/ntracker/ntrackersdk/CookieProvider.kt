package com.navercorp.ntracker.ntrackersdk

/**
 * Gives the Cookie header sent with each event request; null sends none.
 */
fun interface CookieProvider {
    fun getCookie(): String?
}
