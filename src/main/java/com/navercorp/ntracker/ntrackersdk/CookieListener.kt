package com.navercorp.ntracker.ntrackersdk

import java.net.HttpCookie

/**
 * Receives the cookies that the collector sets in its answer.
 */
fun interface CookieListener {
    fun onCookiesReceived(cookies: List<HttpCookie>)
}
