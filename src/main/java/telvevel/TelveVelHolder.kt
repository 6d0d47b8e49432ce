package telvevel

import cookierepository.CookieRepository

/**
 * Holds the repository that FetchTelveVelLambda uses to fetch the cookie.
 */
internal class TelveVelHolder(
    val repository: CookieRepository,
)
