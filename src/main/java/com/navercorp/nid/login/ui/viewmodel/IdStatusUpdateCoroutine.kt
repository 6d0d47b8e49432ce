/*
 * Loads the ID's status and, if it is non-empty, stores it and flags the view for update.
 */
package com.navercorp.nid.login.ui.viewmodel

internal suspend fun NidLoginInfoActivityViewModel.idStatusUpdateCoroutine(id: String) {
    val vo = getIdStatusData(id).takeIf { !it.isEmpty() } ?: return
    updateAccountStatus(vo)
    _updateView.value = true
}
