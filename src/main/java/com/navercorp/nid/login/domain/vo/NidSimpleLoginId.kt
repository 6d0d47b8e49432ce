/*
 * Immutable snapshot of one account's login and simple-login token state.
 */
package com.navercorp.nid.login.domain.vo

data class NidSimpleLoginId(
    val fullId: String,
    val isLoggedIn: Boolean,
    val hasSimpleLoginToken: Boolean,
    val tokenCreatedTimeStamp: Long
)
