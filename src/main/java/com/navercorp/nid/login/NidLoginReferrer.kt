/*
 * Holds the fixed referrer strings that name the screen, feature or identity provider from which a
 * login was started. The values are plain string constants on the companion object, so callers can
 * pass them without an instance. The class is kept from shrinking so the names stay stable at
 * runtime.
 */
package com.navercorp.nid.login

import androidx.annotation.Keep

@Keep
class NidLoginReferrer {

    companion object {

        const val TAG = "NidLoginReferrer"

        /**
         * Referrers for the general login entry points, including the fallback value for an
         * unknown source.
         */
        const val UNDEFINED = "undefined"
        const val SIMPLE_LOGIN = "simple_login"
        const val NORMAL = "normal"
        const val NOW = "now"

        const val MY_TAB = "my"

        /**
         * Referrers for logins through external identity providers, plus friend sharing.
         */
        const val IDP_GOOGLE = "idp_google"
        const val IDP_FACEBOOK = "idp_facebook"
        const val IDP_LINE = "idp_line"
        const val FRIEND_SHARE = "friend_share"

        /**
         * Modal variants of the simple, normal and identity-provider logins.
         */
        const val MODAL_SIMPLE_LOGIN = "modal_simple_login"
        const val MODAL_NORMAL = "modal_normal"
        const val MODAL_IDP_GOOGLE = "model_idp_google"
        const val MODAL_IDP_FACEBOOK = "model_idp_facebook"
        const val MODAL_IDP_LINE = "model_idp_line"

        /**
         * Referrers for features and screens that lead to a login.
         */
        const val LOGIN_INFO = "login_info"
        const val SSO = "single_sign_on"
        const val FIND_ID = "find_id"
        const val NA_DOT = "nadot"
        const val KEEP = "keep"
        const val CLOVA = "clova"
        const val MEMO = "memo"
        const val OPEN_MAIN = "open_main"
        const val NAVER_APP_SETTINGS = "naver_app_settings"

        const val LOGIN_INDUCE_NUDGE = "login_induce_nudge"

        const val VIDEO_VIEWER = "video_viewer"
        const val SHORT_FORM = "short_form"
        const val SEARCH_WINDOW = "search_window"
        const val PROGRAM_HOME = "program_home"
        const val SHOPPING_LIVE = "shopping_live"
        const val SLIDE_MENU = "slide_menu"

        const val BROWSER_MENU_PANEL = "browser_menu_panel"
        const val SEARCH_HOME_NATIVE_CONTENT = "search_home_native_content"
        const val NEED_LOGIN_PANEL = "need_login_panel"

        const val TUTORIAL = "tutorial"

        const val ONE_TIME_NUMBER = "one_time_number"

        const val ONE_TIME_PASSWORD = "one_time_password"

        const val GREEN_DROP = "green_drop"

        const val CARD_SCAN = "card_scan"

        const val ADD_ACCOUNT = "add_account"

        const val MY_PROFILE_INFO = "my_profile_info"
    }
}
