package com.navercorp.nid.login

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.navercorp.nid.login.ure.ui.interfaces.TrustedEnvironmentCallback

/**
 * What the login SDK offers the host app beyond logging in: the privacy page and the trusted
 * environment (user environment) check.
 */
interface NidLoginActions {
    fun getPrivacyAuthPageIntent(context: Context): Intent

    fun openPrivacyPage(context: Context)

    fun isTrustedEnvironment(activity: FragmentActivity, params: String?, callback: TrustedEnvironmentCallback)

    fun isTrustedEnvironment(
        activity: FragmentActivity,
        callbackFunc: String,
        sessionKey: String,
        svc: String,
        level: String,
        callback: TrustedEnvironmentCallback,
    )
}
