/*
 * Sets up the login SDK at startup and adds small switches and receiver helpers to NaverLoginSdk.
 * Both initialize overloads write the service code, ckey and version into NaverLoginSdk and
 * LoginDefine, then initialise the cookie manager. They stop early and set isNotInitialized when
 * cookies use WebKit but no WebView package exists, and registerReceiver then refuses to run.
 * Otherwise they set up global status, accounts, networking and NNB cookies, and start preference
 * migration on a background thread.
 */
package com.navercorp.nid.login.ext

import android.content.Context

import com.navercorp.nid.NidAppContext
import com.navercorp.nid.NidCoreFeatureModule
import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.LoginDefine
import com.navercorp.nid.login.NLoginGlobalStatus
import com.navercorp.nid.login.NaverLoginSdk
import com.navercorp.nid.login.NidLoginManager
import com.navercorp.nid.login.broadcast.NidBroadcastReceiver
import com.navercorp.nid.login.broadcast.NidStateCallback
import com.navercorp.nid.login.cookie.CustomCookieManager
import com.navercorp.nid.login.cookie.NidCookieManager
import com.navercorp.nid.login.exception.NidLoginException
import com.navercorp.nid.nelo.NidNelo
import com.navercorp.nid.nelo.base.LoginInfoService
import com.navercorp.nid.preference.NidLoginPreferenceManager
import com.navercorp.nid.utils.NetworkUtils
import com.navercorp.nid.webkit.WebViewHelper

/**
 * Returns true or throws. Initialisation passes when version is exactly "8.2.2" or the app's
 * package is listed. For example, version "8.2.2" passes in any package, while any other version
 * passes only for the two listed packages.
 */
internal fun NaverLoginSdk.check(context: Context): Boolean {
    val packageName = context.packageName
    val supportedPackageList = listOf(
        "com.navercorp.nid.sample",     // login sdk sample
        "com.nhn.android.search"        // naver app
    )
    if (NaverLoginSdk.version.equals("8.2.2").not() && supportedPackageList.contains(packageName).not()) {
        throw NidLoginException("Naver Login SDK's version can only be initialized if allowed.")
    }
    return true
}

public fun NaverLoginSdk.enableAutofill() {
    NaverLoginSdk.isEnableAutofill = true
}

public fun NaverLoginSdk.enableModalViewAutofill() {
    NaverLoginSdk.isEnableModalViewAutofill = true
}

/**
 * Builds a new NidBroadcastReceiver on every call; no instance is kept on NaverLoginSdk.
 */
public fun NaverLoginSdk.getNidBroadcastReceiver() : NidBroadcastReceiver {
    return NidBroadcastReceiver()
}

public fun NaverLoginSdk.initialize(ctx: Context, svc: String, ckey: String, nnb: Boolean) {
    NidAppContext.init(ctx.applicationContext)

    serviceCode = svc
    version = "8.2.2"

    // Gives NidCoreFeatureModule callbacks that read the effective id and id number from
    // NidLoginManager each time they are called, not once at initialisation.
    NidCoreFeatureModule.init(object : LoginInfoService {
        override fun id(): String? {
            return NidLoginManager.getEffectiveId()
        }

        override fun idNo(): String? {
            return NidLoginManager.getIdNo()
        }

    })

    val context = ctx.applicationContext
    LoginDefine.SVC = svc
    LoginDefine.LINK_URL_CKEY = ckey
    LoginDefine.VERSION = NaverLoginSdk.version

    // init runs before isWebkit is read. If it reports WebKit and no WebView package is installed,
    // the function returns with isNotInitialized set and skips every step below.
    NidCookieManager.getInstance().init()
    if (NidCookieManager.getInstance().isWebkit) {
        val hasWebViewPackage = WebViewHelper.hasWebViewPackage(context)
        if (hasWebViewPackage.not()) {
            NaverLoginSdk.isNotInitialized = true
            return
        }
    }

    NLoginGlobalStatus.init(context)
    NidAccountManager.init()

    NetworkUtils.init(context)

    // MANAGING_NNB is stored for either value of nnb, and an NNB cookie is created for svc only
    // when nnb is true and none exists yet.
    LoginDefine.MANAGING_NNB = nnb
    if (nnb) {
        if (NidCookieManager.getInstance().isExistNNBCookie().not()) {
            NidCookieManager.getInstance().setNNBCookie(context, svc)
        }
    }

    CustomCookieManager.setDefaultCookieManager()

    // Migration runs on a plain background thread with a null callback, so this function returns
    // without waiting for it.
    val thread = Thread { NidLoginPreferenceManager.checkNeedMigration(null) }
    thread.start()

    NidLog.init()
    NidLog.setPrefix("NID_LOG")

    NidNelo.info("NaverLoginSdk", """
            initialize()
            svc: $svc
            setNNBCookie: $nnb
        """.trimIndent())
}

public fun NaverLoginSdk.registerReceiver(context: Context, callback: NidStateCallback) {
    if (NaverLoginSdk.isNotInitialized) {
        throw NidLoginException("Login Sdk is not initialized.")
    }

    this.getNidBroadcastReceiver().register(context, callback)
}

public fun NaverLoginSdk.unregisterReceiver(context: Context) {
    this.getNidBroadcastReceiver().unregister(context)
}

public fun NaverLoginSdk.initialize(
    ctx: Context, svc: String, ckey: String, nnb: Boolean, callback: NaverLoginSdk.MigrationCallback
) {
    NidAppContext.init(ctx.applicationContext)

    serviceCode = svc
    version = "8.2.2"

    NidCoreFeatureModule.init(object : LoginInfoService {
        override fun id(): String? {
            return NidLoginManager.getEffectiveId()
        }

        override fun idNo(): String? {
            return NidLoginManager.getIdNo()
        }

    })

    val context = ctx.applicationContext
    LoginDefine.SVC = svc
    LoginDefine.LINK_URL_CKEY = ckey
    LoginDefine.VERSION = NaverLoginSdk.version

    NidCookieManager.getInstance().init()
    if (NidCookieManager.getInstance().isWebkit) {
        val hasWebViewPackage = WebViewHelper.hasWebViewPackage(context)
        if (hasWebViewPackage.not()) {
            NaverLoginSdk.isNotInitialized = true
            return
        }
    }

    NLoginGlobalStatus.init(context)
    NidAccountManager.init()

    NetworkUtils.init(context)

    LoginDefine.MANAGING_NNB = nnb
    if (nnb) {
        if (NidCookieManager.getInstance().isExistNNBCookie().not()) {
            NidCookieManager.getInstance().setNNBCookie(context, svc)
        }
    }

    CustomCookieManager.setDefaultCookieManager()

    // Unlike the first overload, migration gets the caller's callback, and nothing is logged to
    // NidNelo afterwards.
    val thread = Thread {
        NidLoginPreferenceManager.checkNeedMigration(callback)
    }
    thread.start()

    NidLog.init()
    NidLog.setPrefix("NID_LOG")
}
