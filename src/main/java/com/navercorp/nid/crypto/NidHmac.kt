package com.navercorp.nid.crypto

/**
 * The SDK's HMAC signer; its request signatures are the extensions in login/crypto/NidHmacExt.kt.
 */
object NidHmac
