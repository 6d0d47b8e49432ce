/*
 * Sets the find-ID guide flag after three seconds unless cancelled first.
 */
package com.navercorp.nid.login.ui.viewmodel

import kotlinx.coroutines.delay

internal suspend fun NidLoginModalViewModel.guideFindIdModalCoroutine() {
    delay(3000L)
    _isGuideFindIdModal.value = true
}
