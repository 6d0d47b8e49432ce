/*
 * Decides whether the simple-login screen should be offered from this context. It returns true
 * only when at least one account exists, the global UI manager allows simple login here, and this
 * context is not already a NidSimpleLoginActivity. A SecurityException from account access shows a
 * toast naming the authenticator app and then yields false. Any other exception also yields false
 * silently.
 */
package com.navercorp.nid.utils

import android.content.Context

import androidx.annotation.Keep

import com.navercorp.nid.NidAppContext
import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.login.NLoginGlobalUIManager
import com.navercorp.nid.login.R
import com.navercorp.nid.login.simple.NidSimpleLoginActivity

@Keep
fun Context.isStartSimpleLogin(): Boolean {
    // 계정이 존재하고 있는 경우에 간편 ID창을 활성화 한다.
    try {
        try {
            if (NidAccountManager.getAccountCount() > 0) {
                if (NLoginGlobalUIManager.isShowSimpleLogin(this)) {
                    if (!NidSimpleLoginActivity::class.java.isInstance(this)) {
                        return true
                    }
                }
            }
        } catch (e: SecurityException) {
            // The inner catch handles only SecurityException. Anything thrown while building or
            // showing the toast falls to the outer catch.
            val string = String.format(
                NidAppContext.getString(R.string.nid_simple_id_security_exception),
                NidAccountManager.getAuthenticatorAppName(this)
            )
            NidAppContext.toast(string)
        }
    } catch (e: Exception) {
        // DO NOTHING
    }
    return false
}
