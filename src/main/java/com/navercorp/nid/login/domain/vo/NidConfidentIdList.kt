/*
 * Holds an optional server message alongside a list of ID strings.
 */
package com.navercorp.nid.login.domain.vo

data class NidConfidentIdList(
    val returnMessage: String?,
    val idList: List<String>,
)
