/*
 * Pairs login info with user info; either one may be null.
 */
package com.navercorp.nid.login.domain.vo

data class NidDeleteToken(
    val loginInfo: NidLoginInfo?,
    val userInfo: NidUserInfo?
)
