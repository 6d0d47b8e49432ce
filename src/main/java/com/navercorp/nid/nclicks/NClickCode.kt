package com.navercorp.nid.nclicks

/**
 * The click-statistics codes the login screens send through NidNClicks ("area.item").
 */
object NClickCode {
    const val LOG_LOGIN_ACTIVITY_VIEW_COUNTER = "log.view"
    const val LOG_INPUT_ID = "log.id"
    const val LOG_INPUT_PW = "log.pw"
    const val LOG_LOGIN_BUTTON = "log.login"
    const val LEN_LOGIN_BUTTON = "len.login"
    const val LOG_BACK_PRESS = "log.back"
    const val LOG_SEARCH_ID = "log.findid"
    const val LEN_SEARCH_ID = "len.findid"
    const val LOG_SEARCH_PASSWORD = "log.findpw"
    const val LEN_SEARCH_PASSWORD = "len.findpw"
    const val LOG_SIGN_UP = "log.join"
    const val LEN_SIGN_UP = "len.join"
    const val SSO_SIMPLE_LOGIN_ACTIVITY_VIEW_COUNTER = "sso.view"
    const val SSO_ACCOUNT_LIST = "sso.list"
    const val SSO_ACCOUNT_DELETE = "sso.delete"
    const val SSO_SIGN_OUT = "sso.logout"
    const val SSO_ONE_TIME_NUMBER = "sso.otn"
    const val SSO_MORE = "sso.more"
    const val SSO_GO_BACK = "sso.back"
    const val SSO_NEW_ACCOUNT = "sso.newid"
    const val SSO_SIMPLE_ACCOUNT_DELETE_CANCEL = "sso.delcancel"
    const val SSO_SIMPLE_ACCOUNT_DELETE_ACCEPT = "sso.delok"
    const val SSI_ACCOUNT_LIST = "ssi.list"
    const val SSI_ACCOUNT_DELETE = "ssi.delete"
}
