/*
 * Records, for one ID, whether it is confident and whether it is available.
 */
package com.navercorp.nid.login.domain.vo

data class NidIdStatus(
    val id: String,
    val isConfidentId: Boolean,
    val isAvailable: Boolean
)
