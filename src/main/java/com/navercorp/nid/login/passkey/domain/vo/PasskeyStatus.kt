/*
 * Lists passkey states, each pairing an integer code with a readable message, and maps a code back
 * to its state.
 */
package com.navercorp.nid.login.passkey.domain.vo

enum class PasskeyStatus(val status: Int, val message: String) {
    NONE(0, "none"),
    NO_PASSKEY(1, "has not registered passkey"),
    PASSKEY_EXIST_NO_PK_COOKIE(2, "has registered passkey, but no pk_cookie"),
    PASSKEY_EXIST_PK_COOKIE_EXIST(3, "has registered passkey and pk_cookie"),
    PASSKEY_BUTTON_CLICKED(4, "clicked passkey button"),
    OPTION_EXCEPTION(5, "option exception"),
    AUTH_EXCEPTION(6, "authentication exception"),
    BLOCK(7, "block"),
    AUTHEN_SUCCESS(8, "passkey authentication success"),
    AUTHEN_UNKNOWN_CREDENTIAL(9, "unknown credential"),
    AUTHEN_NOT_FOUND_USER(10, "user not found");

    companion object {
        /**
         * A null or unmatched code falls back to NONE, e.g. from(8) gives AUTHEN_SUCCESS while
         * from(42) and from(null) give NONE.
         */
        fun from(integer: Int?): PasskeyStatus {
            return entries.find {
                integer != null && it.status == integer
            } ?: NONE
        }
    }
}
