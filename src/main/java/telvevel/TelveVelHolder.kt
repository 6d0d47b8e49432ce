package telvevel

import z2.CookieRepository

/**
 * Holds the repository that FetchTelveVelLambda uses to fetch the cookie.
 */
internal class TelveVelHolder(
    val repository: CookieRepository,
)
