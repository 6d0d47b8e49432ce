package com.navercorp.nid.activity

/**
 * Result codes the SDK's screens hand back besides RESULT_OK and RESULT_CANCELED.
 */
object NidActivityResultCode {
    /** The web view's second authentication failed; the extras carry the code, title and text. */
    const val NID_WEB_VIEW_AUTH_FAIL = 500
}
