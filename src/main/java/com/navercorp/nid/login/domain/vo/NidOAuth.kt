/*
 * Holds a token and its secret; either one may be null.
 */
package com.navercorp.nid.login.domain.vo

data class NidOAuth(
    val token: String?,
    val tokenSecret: String?
)
