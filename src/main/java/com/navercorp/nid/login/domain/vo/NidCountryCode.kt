/*
 * Pairs a country with its code; mutable isSelected also affects equals and hashCode.
 */
package com.navercorp.nid.login.domain.vo

data class NidCountryCode(
    val country: String,
    val code: String,
    var isSelected: Boolean
)
