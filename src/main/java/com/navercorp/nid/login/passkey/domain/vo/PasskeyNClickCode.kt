/*
 * Adds fixed tracking-code strings to NClickCode as extension properties, each getter returning
 * its constant, covering the bridge page after Korean or English login, after join, on close and
 * on try now.
 */
package com.navercorp.nid.login.passkey.domain.vo

import com.navercorp.nid.nclicks.NClickCode

val NClickCode.PASSKEY_BRIDGE_PAGE_AFTER_LOGIN_WHEN_KR: String
    get() = "Mnid.login_kr"

val NClickCode.PASSKEY_BRIDGE_PAGE_AFTER_LOGIN_WHEN_EN: String
    get() = "Mnid.login_en"

val NClickCode.PASSKEY_BRIDGE_PAGE_AFTER_JOIN: String
    get() = "nid.join"

val NClickCode.PASSKEY_BRIDGE_PAGE_CLOSE: String
    get() = "pskbp.cls"

val NClickCode.PASSKEY_BRIDGE_PAGE_TRY_NOW: String
    get() = "pskbp.trynow"
