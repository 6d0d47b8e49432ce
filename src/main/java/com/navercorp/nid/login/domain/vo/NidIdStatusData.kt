/*
 * Wraps a list of ID statuses; isEmpty is true when that list has no entries.
 */
package com.navercorp.nid.login.domain.vo

data class NidIdStatusData(
    val idStatusList: List<NidIdStatus>
) {
    fun isEmpty(): Boolean {
        return idStatusList.isEmpty()
    }
}
