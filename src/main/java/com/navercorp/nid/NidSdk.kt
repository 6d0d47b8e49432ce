package com.navercorp.nid

/**
 * Features of the SDK the login screens offer. Passkey login needs androidx.credentials 1.3's
 * options (the passkey use cases left out of this build), so the screens don't offer it.
 */
object NidSdk {
    @JvmStatic
    fun isPasskeyEnabled(): Boolean = false

    @JvmStatic
    fun isPasskeyBridgeAllowed(): Boolean = false
}
