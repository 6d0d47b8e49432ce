/*
 * Holds string constants used as keys for browser extras and results; only the companion's
 * constants are used, and the class holds no state.
 */
package com.navercorp.nid.browser

internal class WebBrowserExtrasKeys {

    companion object {
        const val LOGIN_TYPE = "LOGIN_TYPE"
        const val IS_LOGIN_SUCCESS = "IS_LOGIN_SUCCESS"
        /**
         * The constant's name differs from the key string it holds, so callers must refer to the
         * constant rather than its name.
         */
        const val INAPP_URL = "LINK_URL_STRING"
        const val LOGIN_ID = "LOGIN_ID"
        const val USER_AGENT = "USER_AGENT"
        const val IS_JOIN_SUCCESS = "IS_JOIN_SUCCESS"
        const val IS_FOR_LOGIN = "IS_FOR_LOGIN"
        const val RESULT_CODE = " RESULT_CODE"
        const val RESULT_TEXT = " RESULT_TEXT"
        const val RESULT_TITLE = " RESULT_TITLE"
    }
}
