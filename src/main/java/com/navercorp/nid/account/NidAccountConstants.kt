package com.navercorp.nid.account

/**
 * The Android account type under which the SDK keeps its simple-login accounts; the manifest's
 * authenticator declares the same type (res/xml/nid_authenticator.xml).
 */
object NidAccountConstants {
    const val ACCOUNT_TYPE = "com.navercorp.nid.account"
}
