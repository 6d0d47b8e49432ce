package com.navercorp.nid.activity

/**
 * Request codes the SDK's screens start each other with.
 */
object NidActivityRequestCode {
    const val SIGN_IN = 1
}
