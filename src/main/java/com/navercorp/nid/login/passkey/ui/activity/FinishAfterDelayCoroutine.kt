/*
 * Suspends for 1.5 seconds, then closes the passkey bridge activity.
 */
package com.navercorp.nid.login.passkey.ui.activity

import kotlinx.coroutines.delay

internal suspend fun PasskeyBridgeActivity.finishAfterDelayCoroutine() {
    delay(1500)
    finish()
}
