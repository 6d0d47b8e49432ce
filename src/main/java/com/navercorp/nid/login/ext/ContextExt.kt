/*
 * Sends local broadcasts announcing when login and logout start and finish. Each broadcast is
 * restricted to this app's package with setPackage and delivered through LocalBroadcastManager.
 * The start broadcasts add account identifiers and the managed NNB cookie, taken from
 * NidLoginManager, NaverAccount and NidCookieManager. The finish broadcasts carry only the action.
 * Every sender wraps its work in runCatching and discards the result, so an exception never
 * reaches the caller.
 */
package com.navercorp.nid.login.ext

import android.content.Context
import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.navercorp.nid.account.NaverAccount
import com.navercorp.nid.login.LoginDefine
import com.navercorp.nid.login.NidLoginManager
import com.navercorp.nid.login.cookie.NidCookieManager

// Broadcast failures are swallowed.
internal fun Context.sendLoginFinishBroadcast() {
    runCatching {
        val intent = Intent("com.nhn.android.nid.login.finished")
        intent.setPackage(packageName)
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }.exceptionOrNull()
}

internal fun Context.sendLoginStartBroadcast(tryId: String?) {
    runCatching {
        val intent = Intent("com.nhn.android.nid.login.started")
        val instance = NidLoginManager

        // Extras are added only when someone is already logged in; otherwise receivers get a bare
        // intent with no id, fid, try_id or cookie.
        if (instance.isLoggedIn()) {
            intent.putExtra("id", instance.getEffectiveId())
            intent.putExtra(
                "fid",
                NaverAccount.getRidOfNaverEmail(instance.naverFullId)
            )
            // tryId goes through getRidOfNaverEmail and then getEffectiveIdFromFullId, the same
            // helpers the logout broadcast uses for its id.
            intent.putExtra(
                "try_id",
                NaverAccount.getEffectiveIdFromFullId(NaverAccount.getRidOfNaverEmail(tryId))
            )
            intent.putExtra(
                "cookie",
                NidCookieManager.getInstance().getNidCookie(LoginDefine.MANAGING_NNB)
            )
        }
        intent.setPackage(packageName)
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }.exceptionOrNull()
}

internal fun Context.sendLogoutFinishBroadcast() {
    runCatching {
        val intent = Intent("com.nhn.android.nid.logout.finished")
        intent.setPackage(packageName)
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }.exceptionOrNull()
}

internal fun Context.sendLogoutStartBroadcast(currentFid: String?) {
    runCatching {
        val intent = Intent("com.nhn.android.nid.logout.started")
        // Both id and fid come from the caller's currentFid, and all extras are added with no
        // isLoggedIn check, unlike the login-start broadcast.
        intent.putExtra(
            "id",
            NaverAccount.getEffectiveIdFromFullId(currentFid)
        )
        intent.putExtra(
            "fid",
            NaverAccount.getRidOfNaverEmail(currentFid)
        )
        intent.putExtra(
            "cookie",
            NidCookieManager.getInstance().getNidCookie(LoginDefine.MANAGING_NNB)
        )
        intent.setPackage(packageName)
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }.exceptionOrNull()
}
